/*
 * An input for a promotion code with two display states. One is an editable field with an add
 * button; the other shows the applied code as text with a clear button. A text watcher shows the
 * add button only while the field holds at least one character. updateStatus switches between the
 * two states. Clicks on clear or add go to an optional listener, which decides what to do and can
 * read the typed text or the shown code through the two getters.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.ceptesok.R;

public class PromotionCodeEditText extends LinearLayout {

    @BindView(R.id.ivCustomErrorEditTextLeftIcon)
    PImageView ivCustomErrorEditTextLeftIcon;
    @BindView(R.id.etPromotionCode)
    PEditText etPromotionCode;
    @BindView(R.id.tvPromotionCodeTitle)
    PTextView tvPromotionCodeTitle;
    @BindView(R.id.tvPromotionCodeValue)
    PTextView tvPromotionCodeValue;
    @BindView(R.id.ivClearBtn)
    PImageView ivClearBtn;
    @BindView(R.id.llAddPromotionCodeBtn)
    RippleLinearLayout llAddPromotionCodeBtn;
    @BindView(R.id.vBottomLine)
    View vBottomLine;

    /**
     * ADDED shows the applied code as text, and NOT_ADDED returns to the editable field.
     */
    public enum PromotionCodeStatus {
        ADDED, NOT_ADDED
    }

    private PromotionCodeListener listener;

    public interface PromotionCodeListener {
        void onClearClick(PromotionCodeEditText promotionCodeEditText);

        void onAddClick(PromotionCodeEditText promotionCodeEditText);
    }

    public void setPromotionCodeListener(PromotionCodeListener listener) {
        this.listener = listener;
    }

    /**
     * NOT_ADDED hides this text view without clearing it, so the value from the last ADDED call is
     * still returned afterwards.
     */
    public String getPromotionCodeValue() {
        return tvPromotionCodeValue.getText().toString();
    }

    public String getPromotionCodeFromEditText() {
        return etPromotionCode.getText().toString();
    }

    public PromotionCodeEditText(Context context) {
        super(context);
        initView();
    }

    public PromotionCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PromotionCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ButterKnife.bind(inflate(getContext(), R.layout.promotion_code_edit_text, this));
        // TextWatcher requires all three callbacks, and only afterTextChanged acts.
        etPromotionCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable promotionEdit) {
                // One typed character shows the button, and deleting back to empty hides it. The
                // setText("") in the clear handler also fires this callback and hides it.
                if (promotionEdit.length() > 0) {
                    llAddPromotionCodeBtn.setVisibility(VISIBLE);
                } else {
                    llAddPromotionCodeBtn.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * promotionCode is used only for ADDED. NOT_ADDED hides the add button whatever text is already typed,
     * and it reappears on the next edit. The typed text is never changed here.
     */
    public void updateStatus(PromotionCodeStatus status, String promotionCode) {
        if (status == PromotionCodeStatus.ADDED) {
            etPromotionCode.setVisibility(GONE);
            llAddPromotionCodeBtn.setVisibility(GONE);
            vBottomLine.setVisibility(GONE);
            tvPromotionCodeTitle.setVisibility(VISIBLE);
            tvPromotionCodeValue.setVisibility(VISIBLE);
            tvPromotionCodeValue.setText(promotionCode);
            ivClearBtn.setVisibility(VISIBLE);
        } else {
            etPromotionCode.setVisibility(VISIBLE);
            llAddPromotionCodeBtn.setVisibility(GONE);
            vBottomLine.setVisibility(VISIBLE);
            tvPromotionCodeTitle.setVisibility(GONE);
            tvPromotionCodeValue.setVisibility(GONE);
            ivClearBtn.setVisibility(GONE);
        }
    }

    /**
     * ButterKnife binds this to both buttons, and the switch on id separates them.
     */
    @OnClick({R.id.ivClearBtn, R.id.llAddPromotionCodeBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClearBtn:
                // Clearing the text fires the watcher, which hides the add button, before the
                // listener is told. This method does not call updateStatus, so switching the
                // display state back is left to the listener.
                etPromotionCode.setText("");
                if (listener != null) {
                    this.listener.onClearClick(this);
                }
                break;

            case R.id.llAddPromotionCodeBtn:
                if (listener != null) {
                    this.listener.onAddClick(this);
                }
                break;

            default:
                break;
        }
    }
}
