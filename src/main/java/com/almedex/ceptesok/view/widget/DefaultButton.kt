/*
 * A custom button built from an inflated layout holding an icon, a text view and a LinearLayout
 * whose background must be a GradientDrawable. Construction reads the styled attributes into
 * nullable fields and applies each one at once. Each apply method copies its field into the child
 * views and falls back to a default when the field is null. Public setters update the field, then
 * post the matching apply call so it runs on a later turn of the view's message queue.
 */
package com.almedex.ceptesok.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.almedex.ceptesok.R
import kotlin.math.roundToInt
import app.core.BaseApplication
import app.ui.util.setGone
import app.ui.util.setTextSizePx
import app.ui.util.setVisible

class DefaultButton(context: Context,  attributeSet: AttributeSet) :
        FrameLayout(context, attributeSet) {

    companion object {
        // The button text size when the layout gives none, read from resources.
        val defaultTextSize = BaseApplication.context.resources.getDimension(R.dimen.dialog_button_text_size)
    }

    private val textView: TextView
    private val iconImageView: ImageView
    private val linearLayout: LinearLayout
    /**
     * Null means no icon has been set, so applyIcon leaves the icon alone. -1 means the attribute
     * was absent, so applyIcon hides the icon.
     */
    private var iconResId: Int? = null
    /**
     * Init overwrites this with the attribute value, which defaults to false.
     */
    private var underlined: Boolean = true
    private var enabled: Boolean = true
    /**
     * The setter posts applyText, so assigning text before the view is attached only shows after
     * the posted call runs.
     */
    var text: String? = null
        set(value) {
            field = value
            post { applyText() }
        }
    private var textColor: Int? = null
    private var backgroundColor: Int? = null
    private var borderColor: Int? = null
    /**
     * -1f is a marker that applyTextSize turns into defaultTextSize.
     */
    var textSize: Float? = null
        set(value) {
            field = value
            post { applyTextSize() }
        }

    init {
        inflate(context, R.layout.view_button, this)
        iconImageView = findViewById(R.id.iv_button_icon)
        textView = findViewById(R.id.tv_button_text)
        linearLayout = findViewById(R.id.ll_button)

        // The literal indices are positions in the R.styleable.DefaultButton array, so they must
        // match the order of that styleable's entries.
        with(context.obtainStyledAttributes(attributeSet, R.styleable.DefaultButton)) {
            iconResId = getResourceId(2, -1)
            applyIcon()
            // The property setter also posts applyText. The direct call below shows the text at
            // once instead of waiting.
            text = getString(6)
            applyText()
            textColor = if (hasValue(7)) getColor(7, -1) else null
            applyTextColor()
            backgroundColor = if (hasValue(0)) getColor(0, -1) else null
            applyBackgroundColor()
            borderColor = if (hasValue(1)) getColor(1, -1) else null
            applyBorderColor()
            textSize = getDimension(8, -1f)
            applyTextSize()
            // The underline flag is read after the text, so applyText runs again to re-render the
            // text with the flag.
            underlined = getBoolean(5, false)
            applyText()

            // When attribute 3 is set, removing the icon and adding it back appends it after the
            // text. The margins are swapped so the gap sits before the icon: 8dp at density 2.5
            // becomes 20px.
            if (getBoolean(3, false)) {
                linearLayout.removeView(iconImageView)
                linearLayout.addView(iconImageView)

                (iconImageView.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = (8 * context.resources.displayMetrics.density).roundToInt()
                    marginEnd = 0
                }
            }
            recycle()
        }

        stateListAnimator = null //removing animation
    }

    /**
     * A null backgroundColor falls back to R.color.main. The cast throws if the layout's
     * background is not a GradientDrawable.
     */
    private fun applyBackgroundColor() {
        (linearLayout.background as GradientDrawable).setColor(
                ColorStateList.valueOf(backgroundColor ?: context.getColor(R.color.main))
        )
    }

    private fun applyBorderColor() {
        (linearLayout.background as GradientDrawable).apply {
            // The stroke is 1dp rounded to pixels, for example 3px at density 3.
            borderColor?.let {
                setStroke((1 * context.resources.displayMetrics.density).roundToInt(), it)
            } ?: run {
                // With no border color the stroke gets width 0 and a transparent color, which
                // removes any earlier border.
                setStroke((0 * context.resources.displayMetrics.density).roundToInt(), context.getColor(R.color.transparent))
            }
        }
    }

    private fun applyIcon() {
        iconResId?.let {
            if (it != -1) {
                iconImageView.setVisible()
                iconImageView.setImageResource(it)
            } else {
                iconImageView.setGone()
            }
        }
    }

    /**
     * Null text leaves the text view unchanged. When underlining is on, the span covers the whole
     * string.
     */
    private fun applyText() {
        text?.let {
            if (underlined) {
                val spannableString = SpannableString(it)
                spannableString.setSpan(
                        UnderlineSpan(),
                        0,
                        it.length,
                        0
                )
                textView.text = spannableString
            } else {
                textView.text = it
            }
        }
    }

    private fun applyTextColor() {
        // With no color set, the text color falls back to a fixed color resource.
        textView.setTextColor(textColor ?: context.getColor(2131100549))
    }

    private fun applyTextSize() {
        textSize?.let {
            if (textSize == -1f) {
                textView.setTextSizePx(defaultTextSize)
            } else {
                textView.setTextSizePx(it)
            }
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        iconResId = resId
        post { applyIcon() }
    }

    @JvmName("setTextValue")
    fun setText(text: String) {
        this.text = text
    }

    @JvmName("setTextSizeValue")
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    fun setTextUnderlined(underlined: Boolean) {
        this.underlined = underlined
        post { applyText() }
    }

    fun setTextColor(@ColorRes colorResId: Int) {
        // -1 clears the stored color, so applyTextColor uses its fallback.
        textColor = if (colorResId == -1) null else context.getColor(colorResId)
        post { applyTextColor() }
    }

    /**
     * Sets an already resolved color value instead of a color resource.
     */
    @SuppressLint("ResourceAsColor")
    fun setSafeTextColor(color: Int) {
        // The color is applied directly and not stored in textColor, so a later setTextColor or
        // applyTextColor replaces it.
        textView.setTextColor(color)
    }

    /**
     * Sets an already resolved color value instead of a color resource.
     */
    @SuppressLint("ResourceAsColor")
    fun setSafeButtonBackgroundColor(color: Int) {
        (linearLayout.background as GradientDrawable).setColor(ColorStateList.valueOf(color))
    }

    fun setButtonBackgroundColor(@ColorRes colorResId: Int) {
        backgroundColor = if (colorResId == -1) null else context.getColor(colorResId)
        post { applyBackgroundColor() }
    }

    fun setBorderColor(@ColorRes colorResId: Int) {
        borderColor = if (colorResId == -1) null else context.getColor(colorResId)
        post { applyBorderColor() }
    }

    /**
     * Enabling or disabling replaces the background with R.color.main or R.color.light_gray
     * through a posted apply, which overrides any custom background color. Clicks follow the
     * enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabled = isEnabled
        setButtonBackgroundColor(if (isEnabled) R.color.main else R.color.light_gray)
        isClickable = this.enabled
    }
}
