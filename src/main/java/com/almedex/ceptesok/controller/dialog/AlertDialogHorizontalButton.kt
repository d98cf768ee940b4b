/*
 * Shows a non-cancelable alert dialog with an optional icon, title and message row, and a positive
 * and a negative button side by side. Callers chain the setters, which only store values in the
 * nullable fields. prepareUI then calls refreshUI, which first sets each view's visibility from
 * those fields and then copies every non-null value onto its view. A tap on the close, positive or
 * negative button goes through onClick, which runs the matching callback, if one is set, and
 * dismisses. Nothing stored is applied after prepareUI, so the setters must be called before the
 * dialog's UI is prepared.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.WideDialogFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.DialogAlertHorizontalButtonBinding

class AlertDialogHorizontalButton : WideDialogFragment<DialogAlertHorizontalButtonBinding>(), View.OnClickListener {

    /**
     * Every display field starts as null; a null value leaves the matching view as the layout
     * defines it.
     */
    private var mIconSource: Int? = null
    private var mTitleText: String? = null

    private var mMessageText: String? = null
    private var mMessageIcon: Int? = null

    private var mPositiveButtonText: String? = null
    private var mPositiveButtonIcon: Int? = null
    private var mPositiveButtonTextSize: Float? = null
    private var mPositiveButtonTextColor: Int? = null
    private var mPositiveButtonBorderColor: Int? = null
    private var mPositiveButtonBackgroundColor: Int? = null
    private var mPositiveButtonListener: (() -> Unit)? = null

    private var mNegativeButtonText: String? = null
    private var mNegativeButtonIcon: Int? = null
    private var mNegativeButtonTextSize: Float? = null
    private var mNegativeButtonTextColor: Int? = null
    private var mNegativeButtonBorderColor: Int? = null
    private var mNegativeButtonBackgroundColor: Int? = null
    private var mNegativeButtonListener: (() -> Unit)? = null

    /**
     * Visibility is decided before any content is written. Each text or image is written only when
     * its field is non-null, or non-blank for title and message.
     */
    private fun refreshUI() {

        with(binding) {

            refreshVisibility()

            mIconSource?.let {
                icon.setImageResource(it)
            }

            if (!mTitleText.isNullOrBlank()) {
                tvTitle.text = mTitleText
            }

            mMessageIcon?.let {
                ivMessage.setImageResource(it)
            }

            if (!mMessageText.isNullOrBlank()) {
                tvMessage.text = mMessageText
            }

            mPositiveButtonText?.let {
                btnPositive.text = it
            }

            mPositiveButtonTextSize?.let {

                // -1f is the default text size of both button setters and selects
                // R.dimen.small_text_size; any other value, e.g. 14f, is assigned unchanged.
                if (it == -1f) {
                    btnPositive.textSize = resources.getDimension(R.dimen.small_text_size)
                } else {
                    btnPositive.textSize = it
                }
            }

            mPositiveButtonIcon?.let {
                btnPositive.setIcon(it)
            }

            mPositiveButtonTextColor?.let {
                btnPositive.setTextColor(it)
            }

            mPositiveButtonBackgroundColor?.let {
                btnPositive.setButtonBackgroundColor(it)
            }

            mPositiveButtonBorderColor?.let {
                btnPositive.setBorderColor(it)
            }

            mNegativeButtonText?.let {
                btnNegative.text = it
            }

            mNegativeButtonTextSize?.let {

                if (it == -1f) {
                    btnNegative.textSize = resources.getDimension(R.dimen.small_text_size)
                } else {
                    btnNegative.textSize = it
                }
            }

            mNegativeButtonIcon?.let {
                btnNegative.setIcon(it)
            }

            mNegativeButtonTextColor?.let {
                btnNegative.setTextColor(it)
            }

            mNegativeButtonBackgroundColor?.let {
                btnNegative.setButtonBackgroundColor(it)
            }

            mNegativeButtonBorderColor?.let {
                btnNegative.setBorderColor(it)
            }
        }
    }

    /**
     * Title, message and buttons are shown only when their text is non-blank, and the two icons
     * only when their resource is non-null. The llMessage row stays visible if either the message
     * text or its icon is present, so an icon with a null message keeps the row but hides
     * tvMessage.
     */
    private fun refreshVisibility() {

        with(binding) {

            icon.visibility = if (mIconSource != null) View.VISIBLE else View.GONE

            tvTitle.visibility =
                if (!mTitleText.isNullOrBlank()) View.VISIBLE else View.GONE

            tvMessage.visibility =
                if (!mMessageText.isNullOrBlank()) View.VISIBLE else View.GONE

            ivMessage.visibility =
                if (mMessageIcon != null) View.VISIBLE else View.GONE

            btnPositive.visibility =
                if (!mPositiveButtonText.isNullOrBlank()) View.VISIBLE else View.GONE

            btnNegative.visibility =
                if (!mNegativeButtonText.isNullOrBlank()) View.VISIBLE else View.GONE

            llMessage.visibility =
                if (mMessageText.isNullOrBlank() && mMessageIcon == null) View.GONE else View.VISIBLE
        }
    }

    override fun onClick(v: View?) {

        if (v == binding.btnClose) {
            dismiss()
        } else if (v == binding.btnPositive) {

            // The callback runs before dismiss; with no callback set, the tap only closes the
            // dialog.
            mPositiveButtonListener?.invoke()

            dismiss()

        } else if (v == binding.btnNegative) {

            mNegativeButtonListener?.invoke()

            dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // With cancel turned off, a back press or a touch outside does not close the dialog, so
        // the user closes it through its buttons.
        isCancelable = false

        refreshUI()
    }

    override fun setListeners() {
        super.setListeners()

        with(binding) {
            // All three buttons share this fragment as their listener, and onClick tells them
            // apart by comparing the clicked view.
            btnClose.setOnClick(this@AlertDialogHorizontalButton)
            btnPositive.setOnClick(this@AlertDialogHorizontalButton)
            btnNegative.setOnClick(this@AlertDialogHorizontalButton)
        }
    }

    //region Setters
    fun setMessage(message: String?, iconSource: Int? = null) = apply {
        // A null or blank message together with a null icon hides the whole message row.
        mMessageText = message
        mMessageIcon = iconSource
    }

    fun setTitle(title: String?) = apply {
        // A null or blank title leaves tvTitle hidden on refresh.
        mTitleText = title
    }

    fun setNegativeButton(
        text: String,
        iconSource: Int = -1,
        textSize: Float = -1f,
        textColor: Int = R.color.gray,
        borderColor: Int = R.color.gray,
        backgroundColor: Int = R.color.transparent,
        callback: (() -> Unit)? = null,
    ) = apply {
        // With the defaults, the button has gray text and a gray border on a transparent
        // background. Calling this again replaces every stored value, so the callback becomes null
        // if none is passed.
        mNegativeButtonText = text
        mNegativeButtonIcon = iconSource
        mNegativeButtonTextSize = textSize
        mNegativeButtonTextColor = textColor
        mNegativeButtonBorderColor = borderColor
        mNegativeButtonBackgroundColor = backgroundColor
        mNegativeButtonListener = callback
    }

    fun setPositiveButton(
        text: String,
        iconSource: Int = -1,
        textSize: Float = -1f,
        textColor: Int = -1,
        borderColor: Int = -1,
        backgroundColor: Int = -1,
        callback: (() -> Unit)? = null,
    ) = apply {
        // The text is stored even if blank, but refreshVisibility hides the button when it is
        // blank.
        mPositiveButtonText = text
        mPositiveButtonIcon = iconSource
        mPositiveButtonTextSize = textSize
        mPositiveButtonTextColor = textColor
        mPositiveButtonBorderColor = borderColor
        mPositiveButtonBackgroundColor = backgroundColor
        mPositiveButtonListener = callback
    }
    //endregion
}
