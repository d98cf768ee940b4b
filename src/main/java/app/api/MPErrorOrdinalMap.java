/*
 * Maps the ordinal of each MPError constant to a fixed case number from 1 to 26, so code can
 * switch on stable integers instead of ordinals, which shift when the enum is reordered. The table
 * is filled once, when the class loads. Constants not listed here keep 0, which matches no case.
 */
package app.api;

import com.mirovia.turkiye.enums.MPError;

public abstract class MPErrorOrdinalMap {
    public static final int[] $SwitchMap$com$masterpass$turkiye$enums$MPError;

    static {
        // The array is sized from the enum at runtime, so every current ordinal has a slot even if
        // the enum gains constants.
        int[] map = new int[MPError.values().length];
        try {
            // Each assignment is guarded on its own. If a constant is absent from the MPError
            // present at runtime, the NoSuchFieldError is swallowed, that slot stays 0, and the
            // remaining entries still load.
            map[MPError.FireEventTypeMismatch.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.FireEventNotRegistered.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.HttpStatusNotSuccess.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.ParameterNull.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.Validation3dError.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Case numbers do not depend on ordinals: CardNoWrong maps to 6 wherever it sits in
            // the enum.
            map[MPError.CardNoWrong.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.CardNoEmpty.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.WrongOtpFormat.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.TokenIsEmpty.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.NotMPTextField.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.CvvInvalid.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.WrongExpiryDate.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.WrongEditTextType.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.CheckboxNotSelected.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.ResponseDecodeFailure.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.WrongMimeType.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.DigitalLoanUrlIsEmpty.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.DigitalLoanIFrameSignatureIsEmpty.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.DigitalLoanReturnUrlIsEmpty.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.ValidationLoanError.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.RestrictedMethod.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.ACCOUNT_NOT_FOUND.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.ACCOUNT_NOT_LINKED_TO_MERCHANT.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.ThreeDUrlIsEmpty.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.InSecureTextField.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[MPError.ResponseTypeMismatch.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        // The table is published only after every slot is set.
        $SwitchMap$com$masterpass$turkiye$enums$MPError = map;
    }
}
