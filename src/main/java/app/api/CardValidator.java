/*
 * Checks a card form before use and returns either the first failure it finds or a SuccessResult.
 * validate runs its checks in a fixed order: the consent checkbox, then the card-number field's
 * class, type and content, then the expiry date through validateDate, then the optional CVV field.
 * Each step returns early on failure, so a caller sees only one MPError at a time. The shared text
 * helper reads the card number's text.
 */
package app.api;

import android.widget.CompoundButton;

import com.mirovia.turkiye.enums.MPError;
import com.mirovia.turkiye.mp.MPCard;
import com.mirovia.turkiye.view.MPText;
import com.mirovia.turkiye.view.MPTextType;
import com.mirovia.turkiye.view.MasterPassTextHelper;

import java.util.Calendar;

import app.integration.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardValidator {
    public static final CardValidator instance = new CardValidator();
    public static final MasterPassTextHelper textHelper = new MasterPassTextHelper();

    public static Result validate(MPCard card) {
        Result cardResult;
        FailureResult cvvResult;
        CompoundButton checkBox = card.getCheckBox();
        // A missing checkbox means no consent is asked for; only a checkbox that is present and
        // unchecked fails.
        if (checkBox != null && !checkBox.isChecked()) {
            return new FailureResult(MPError.CheckboxNotSelected);
        }

        // Compares exact classes, so a subclass of MPText is rejected as NotMPTextField.
        if (!(card.getCardNo().getClass() == MPText.class)) {
            return new FailureResult(MPError.NotMPTextField);
        } else {
            if (card.getCvv() != null) {
                Intrinsics.checkNotNull(card.getCvv());
            }

            String date = card.getDate();
            MPText inputField = card.getCardNo();
            Intrinsics.checkNotNullParameter(inputField, "tf");
            String text = textHelper.getText(inputField);

            // The card number is checked in order: field type, then emptiness, then the field's
            // own validate(). Text made only of whitespace counts as empty.
            if (inputField.getType$Masterpass_release() != MPTextType.CARDNUMBER) {
                cardResult = new FailureResult(MPError.WrongEditTextType);
            } else if (text.length() == 0 || StringsKt.isBlank(text)) {
                cardResult = new FailureResult(MPError.CardNoEmpty);
            } else if (!inputField.validate()) {
                cardResult = new FailureResult(MPError.CardNoWrong);
            } else {
                cardResult = new SuccessResult();
            }

            FailureResult expected = new FailureResult(MPError.CardNoWrong);
            if (!(cardResult instanceof SuccessResult)) {
                return cardResult;
            } else {
                Result expiryResult = validateDate(date);
                expected = new FailureResult(MPError.WrongExpiryDate);
                // validateDate fails only with WrongExpiryDate, and FailureResult equality
                // compares only the reason, so this catches every expiry failure.
                if (expiryResult.equals(expected)) {
                    return new FailureResult(MPError.WrongExpiryDate);
                } else {
                    Result cvvValidation;

                    // The CVV is optional, so a card with no CVV field passes once its number and
                    // date are valid. A CVV field that is present must be typed CVC or CVV and
                    // pass its own validate().
                    if (card.getCvv() != null) {
                        MPText cvvField = card.getCvv();
                        Intrinsics.checkNotNull(cvvField);
                        if (cvvField.getType$Masterpass_release() != MPTextType.CVC && cvvField.getType$Masterpass_release() != MPTextType.CVV) {
                            cvvValidation = new FailureResult(MPError.WrongEditTextType);
                        } else if (!cvvField.validate()) {
                            cvvValidation = new FailureResult(MPError.CvvInvalid);
                        } else {
                            cvvValidation = new SuccessResult();
                        }

                        cvvResult = new FailureResult(MPError.CvvInvalid);
                        if (!(cvvValidation instanceof SuccessResult)) {
                            return cvvValidation;
                        }
                    }

                    return new SuccessResult();
                }
            }
        }
    }

    // Expects the date as YYMM.
    private static Result validateDate(String date) {
        // A null date throws here, and any length other than 4 fails as WrongExpiryDate.
        // Characters that are not digits make Integer.parseInt throw NumberFormatException, which
        // passes up out of validate.
        Intrinsics.checkNotNullParameter(date, "date");
        Result result;
        if (date.length() != 0 && date.length() == 4) {
            String monthText = date.substring(2, 4);
            Intrinsics.checkNotNullExpressionValue(monthText, "substring(...)");
            Calendar calendar;
            int month;
            int year;

            // A leading zero is stripped before parsing: "07" becomes "7" and month 7, while "00"
            // becomes "0" and fails the range check below.
            if (StringsKt.startsWith(monthText, "0", true)) {
                monthText = monthText.substring(1);
                Intrinsics.checkNotNullExpressionValue(monthText, "substring(...)");
            }
            month = Integer.parseInt(monthText);

            if (1 > month) {
                result = new FailureResult(MPError.WrongExpiryDate);
            } else if (month >= 13) {
                result = new FailureResult(MPError.WrongExpiryDate);
            } else {
                String yearText = date.substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(yearText, "substring(...)");
                year = Integer.parseInt(yearText);
                calendar = Calendar.getInstance();
                // Only the last two digits of the current four-digit year are kept, so both years
                // are compared as two-digit numbers.
                String currentYearText = String.valueOf(calendar.get(Calendar.YEAR)).substring(2, 4);
                Intrinsics.checkNotNullExpressionValue(currentYearText, "substring(...)");
                int currentYear = Integer.parseInt(currentYearText);
                if (year < currentYear) {
                    result = new FailureResult(MPError.WrongExpiryDate);
                } else {
                    calendar = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, so the card's own month still counts as valid.
                    int currentMonth = calendar.get(Calendar.MONTH);
                    // A card from the current year passes only if its month is above the
                    // zero-based current month index. A card from a later year passes whatever its
                    // month.
                    if (year == currentYear && month <= currentMonth) {
                        result = new FailureResult(MPError.WrongExpiryDate);
                    } else {
                        result = new SuccessResult();
                    }
                }
            }
        } else {
            result = new FailureResult(MPError.WrongExpiryDate);
        }

        return result;
    }
}
