/*
 * Builds a compound input row from an inflated layout: an optional left icon, a text field, a
 * password reveal toggle and an underline whose colour shows error state. init reads the styled
 * attributes once, then applies the hint, length limit, icon and colour, and attaches a keyboard
 * type and text watcher chosen by the attribute-selected InputTypeEnum. The watchers and the
 * credit card callback report back through setError, which recolours the line, icon and text;
 * validate repaints from the last stored error and reports whether it is null. Credit card and
 * phone successes go to listeners registered through the two setters, which can be set after
 * construction because they are read only when a watcher fires.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.ceptesok.R;

import com.almedex.ceptesok.widget.MailTextWatcher;
import com.almedex.ceptesok.widget.CreditCardTextWatcher;
import com.almedex.ceptesok.widget.MinLengthTextWatcher;
import com.almedex.ceptesok.widget.NameSurnameTextWatcher;
import com.almedex.ceptesok.widget.PhoneNumberTextWatcher;

public class CustomErrorEditText extends LinearLayout {
    @BindView(R.id.iv_custom_error_edit_text_left_icon) PImageView ivCustomErrorEditTextLeftIcon;
    @BindView(R.id.et_custom_error_edit_text) PEditText etCustomErrorEditText;
    @BindView(R.id.iv_custom_error_edit_text_show_password) PImageView ivCustomErrorEditTextShowPassword;
    @BindView(R.id.v_custom_error_edit_text_line) View vCustomErrorEditTextLine;

    /**
     * True while the password is shown as plain text; only used in PASSWORD mode, where init
     * resets it and onViewClicked flips it.
     */
    private boolean passwordShown;
    /**
     * error holds the last text passed to setError, and null means no error; it starts as an empty
     * string, not null, so validate returns false until something calls setError(null).
     */
    private String hint = "", error = "";
    private int leftIconRes, maxLength, lineColorRes;
    private int minLength;
    /**
     * Sentinel for attributes that were not supplied; each optional int field is compared against
     * it before use.
     */
    private final int unsetValue = -1;
    private InputTypeEnum inputType;
    private CreditCardValidListener creditCardValidListener;
    private PhoneNumberValidListener phoneNumberValidListener;

    public CustomErrorEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CustomErrorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomErrorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public int getMinLength() {
        return minLength;
    }

    /**
     * Must inflate and bind first because every later step touches the bound views; when attrs is
     * null the sentinels remain and the field behaves as plain TEXT with no watcher.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.custom_error_edit_text, this);
        ButterKnife.bind(view);

        int inputTypeValue = InputTypeEnum.TEXT.getValue();
        // Resets every optional value so the checks below skip any attribute the layout did not
        // set.
        leftIconRes = maxLength = lineColorRes = minLength = unsetValue;

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomErrorEditText);
            try {
                // Values are read by position in the CustomErrorEditText styleable array, so these
                // indices must follow the attribute order declared there; the finally block
                // recycles the array even if a read throws.
                hint = attributes.getString(0);
                leftIconRes = attributes.getResourceId(2, unsetValue);
                lineColorRes = attributes.getResourceId(3, unsetValue);
                maxLength = attributes.getInteger(4, unsetValue);
                minLength = attributes.getInteger(5, unsetValue);
                inputTypeValue = attributes.getInt(1, InputTypeEnum.TEXT.getValue());
            } finally {
                attributes.recycle();
            }
        }

        etCustomErrorEditText.setHint(hint);

        // A single LengthFilter replaces any filters already on the field, capping input at
        // maxLength characters.
        if (maxLength != unsetValue) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            etCustomErrorEditText.setFilters(FilterArray);
        }

        if (leftIconRes != unsetValue) {
            ivCustomErrorEditTextLeftIcon.setVisibility(VISIBLE);
            ivCustomErrorEditTextLeftIcon.setImageDrawable(ContextCompat.getDrawable(context, leftIconRes));
        } else {
            ivCustomErrorEditTextLeftIcon.setVisibility(GONE);
        }

        // The custom colour tints both the underline and the typed text; setError(null) later
        // falls back to this same colour.
        if (lineColorRes != unsetValue) {
            vCustomErrorEditTextLine.setBackgroundColor(ContextCompat.getColor(getContext(), lineColorRes));
            etCustomErrorEditText.setTextColor(ContextCompat.getColor(getContext(), lineColorRes));
        }

        // Unknown codes map to TEXT, see getInputTypeByValue.
        inputType = InputTypeEnum.getInputTypeByValue(inputTypeValue);

        if (inputType == InputTypeEnum.PASSWORD) {
            etCustomErrorEditText.setTransformationMethod(new PasswordTransformationMethod());
            ivCustomErrorEditTextShowPassword.setVisibility(VISIBLE);
            passwordShown = false;

            // Password mode enforces a minimum length only when one was configured.
            if (minLength != unsetValue) {
                etCustomErrorEditText.addTextChangedListener(new MinLengthTextWatcher(this));
            }
        } else if (inputType == InputTypeEnum.MAIL) {
            etCustomErrorEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etCustomErrorEditText.addTextChangedListener(new MailTextWatcher(this));
        } else if (inputType == InputTypeEnum.ONLY_NUMBER) {
            etCustomErrorEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (inputType == InputTypeEnum.PHONE) {
            etCustomErrorEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The anonymous subclass relays success to whichever listener is registered when it
            // fires, so setPhoneNumberValidListener may be called after construction.
            etCustomErrorEditText.addTextChangedListener(new PhoneNumberTextWatcher(this) {
                @Override
                public void onPhoneNumberValid() {
                    if (phoneNumberValidListener != null) {
                        phoneNumberValidListener.onValid();
                    }
                }
            });
        } else if (inputType == InputTypeEnum.NAME_SURNAME) {
            etCustomErrorEditText.addTextChangedListener(new NameSurnameTextWatcher(this));
            etCustomErrorEditText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS));
        } else if (inputType == InputTypeEnum.CREDIT_CARD) {
            etCustomErrorEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Accepts only digits and space, so spaces between digit groups are allowed while any
            // other character is rejected.
            etCustomErrorEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
            etCustomErrorEditText.addTextChangedListener(new CreditCardTextWatcher() {
                @Override
                public void onCreditCardValid(String value) {
                    if (creditCardValidListener != null) {
                        creditCardValidListener.onValid(value);
                    }
                }

                @Override
                public void onCreditCardError(String errorMessage) {
                    // Card errors go straight to setError, recolouring the row red.
                    setError(errorMessage);
                }
            });
        } else if (inputType == InputTypeEnum.TEXT && minLength != unsetValue) {
            etCustomErrorEditText.addTextChangedListener(new MinLengthTextWatcher(this));
        }
    }

    public void setCreditCardValidListener(CreditCardValidListener creditCardValidListener) {
        this.creditCardValidListener = creditCardValidListener;
    }

    public void setPhoneNumberValidListener(PhoneNumberValidListener phoneNumberValidListener) {
        this.phoneNumberValidListener = phoneNumberValidListener;
    }

    /**
     * Toggles between masked and plain text and swaps the toggle icon; the click wiring is set up
     * by the binding class.
     */
    @OnClick(R.id.iv_custom_error_edit_text_show_password)
    public void onViewClicked() {
        if (passwordShown) {
            ivCustomErrorEditTextShowPassword.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_unsign));
            etCustomErrorEditText.setTransformationMethod(new PasswordTransformationMethod());
            passwordShown = false;
        } else {
            ivCustomErrorEditTextShowPassword.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_infomation));
            etCustomErrorEditText.setTransformationMethod(null);
            passwordShown = true;
        }

        // Changing the transformation method can reset the cursor, so it is put back at the end of
        // the text.
        etCustomErrorEditText.setSelection(etCustomErrorEditText.getText().length());
    }

    public PEditText getEditText() {
        return etCustomErrorEditText;
    }

    public boolean isValidEmail(String email) {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Stores the message and repaints. Any non-null text, even an empty one, counts as an error
     * and paints the line, icon tint and text red, while null restores the configured line colour,
     * or light grey when none was set. The message itself is not displayed here.
     */
    public void setError(String errorText) {
        this.error = errorText;
        if (errorText != null) {
            int errorTextColor = ContextCompat.getColor(getContext(), R.color.color_red);
            vCustomErrorEditTextLine.setBackgroundColor(errorTextColor);
            ivCustomErrorEditTextLeftIcon.setColorFilter(errorTextColor);
            etCustomErrorEditText.setTextColor(errorTextColor);
        } else {
            int color = lineColorRes == unsetValue ? ContextCompat.getColor(getContext(), R.color.colorLightGrey) : ContextCompat.getColor(getContext(), lineColorRes);
            vCustomErrorEditTextLine.setBackgroundColor(color);
            ivCustomErrorEditTextLeftIcon.setColorFilter(color);
            etCustomErrorEditText.setTextColor(color);
        }
    }

    /**
     * Repaints from the stored error and returns true only when it is null; it does not re-run any
     * watcher.
     */
    public boolean validate() {
        setError(error);
        return error == null;
    }

    public interface PhoneNumberValidListener {
        void onValid();
    }

    public interface CreditCardValidListener {
        void onValid(String cardAsText);
    }

    /**
     * Integer codes match the values the inputType attribute supplies, read in init.
     */
    public enum InputTypeEnum {
        TEXT(0),
        PHONE(1),
        NAME_SURNAME(2),
        PASSWORD(3),
        MAIL(4),
        ONLY_NUMBER(5),
        CREDIT_CARD(6);

        private int value;

        InputTypeEnum(int inputTypeValue) {
            this.value = inputTypeValue;
        }

        /**
         * Linear search over the seven constants; any code without a match, such as 7 or -1, falls
         * back to TEXT.
         */
        public static InputTypeEnum getInputTypeByValue(int inputValue) {
            for (InputTypeEnum inputType : InputTypeEnum.values()) {
                if (inputValue == inputType.getValue()) {
                    return inputType;
                }
            }

            return InputTypeEnum.TEXT;
        }

        public int getValue() {
            return value;
        }
    }
}
