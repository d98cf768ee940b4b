/*
 * A one-line, centered text badge with rounded corners and a left-to-right gradient background;
 * the corner radius is read once from XML attributes, then bindBadge sets text, color and gradient
 * from a style.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.enum_.WalletTransactionBadgeStyle

class GradientBadgeView
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : AppCompatTextView(context, attrs) {
        private val cornerRadius: Float

        init {
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientBadgeView)
            // Without the attribute the radius is 0f, giving square corners.
            cornerRadius = typedArray.getDimension(R.styleable.GradientBadgeView_cornerRadius, 0f)
            typedArray.recycle()
        }

        /**
         * Applies badge text, text color, and gradient style.
         *
         * @param text Badge text.
         * @param style Badge style with colors.
         */
        fun bindBadge(
            text: String?,
            style: WalletTransactionBadgeStyle,
        ) {
            this.text = text
            setTextColor(style.textColor)
            // Each bind builds a new drawable, so it replaces any earlier background.
            background =
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(style.gradientStartColor, style.gradientEndColor),
                ).apply {
                    // The label picks the view's field; inside apply, a bare cornerRadius would
                    // resolve to the drawable's own property.
                    setCornerRadius(this@GradientBadgeView.cornerRadius)
                }
        }
    }
