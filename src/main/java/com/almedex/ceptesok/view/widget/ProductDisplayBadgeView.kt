/*
 * Renders a ProductDisplayBadge as a colored, padded text label in one of two styles. bindBadge
 * hides the view when there is no badge or no text. Otherwise it sets the text, the text color and
 * a GradientDrawable background with default colors. It then applies style-specific corners, line
 * limit, font, text size and horizontal padding. Both styles share the vertical padding, and the
 * background is assigned last, after its corners are set. Each call creates a new drawable and
 * sets every styled property, so a reused view can be rebound in the other style.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.entity.ProductDisplayBadge
import com.almedex.ceptesok.model.enum_.JostFont
import app.ui.util.parseColorOrDefault
import app.ui.util.setFont
import app.ui.util.setGone
import app.ui.util.setTextSizePx
import app.ui.util.setVisible

class ProductDisplayBadgeView : AppCompatTextView {

    /**
     * Used when inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Used when created in code, with no attributes.
     */
    constructor(context: Context) : super(context, null)

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
        // Overflowing badge text ends with an ellipsis in both styles, once the style's maxLines
        // is reached.
        ellipsize = TextUtils.TruncateAt.END
    }

    enum class BadgeStyle { LISTING, DETAIL }

    fun bindBadge(badge: ProductDisplayBadge?, style: BadgeStyle) {
        val text = badge?.text
        // A badge with null or empty text is treated like no badge: the view is gone, not just
        // blank.
        if (badge == null || text.isNullOrEmpty()) {
            setGone()
            return
        }

        setVisible()
        this.text = text

        // White is the default passed to parseColorOrDefault for the text color.
        this.setTextColor(parseColorOrDefault(
            context,
            context.getColor(R.color.white),
            badge.textHexadecimalColorCode
        ))

        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The global promotion badge color is the default background.
            setColor(
                parseColorOrDefault(
                context,
                context.getColor(R.color.global_promotion_badge_background),
                badge.backgroundHexadecimalColorCode
            ))
        }

        val verticalPx = resources.getDimensionPixelSize(
            R.dimen.badge_vertical_padding
        )

        when (style) {
            BadgeStyle.LISTING -> {
                val listingRadius =
                    resources.getDimension(R.dimen.badge_corner_radius_listing)
                // Only the right-hand corners are rounded, so the left edge stays square.
                drawable.cornerRadii = floatArrayOf(
                    0f, 0f,                // top-left
                    listingRadius, listingRadius,       // top-right
                    listingRadius, listingRadius,       // bottom-right
                    0f, 0f                // bottom-left
                )

                maxLines = 1

                setFont(this, JostFont.BOLD)
                setTextSizePx(
                    this,
                    resources.getDimension(R.dimen.badge_text_size_listing)
                )

                val horizontalPx = resources.getDimensionPixelSize(
                    R.dimen.badge_horizontal_padding_listing
                )
                setPadding(horizontalPx, verticalPx, horizontalPx, verticalPx)
            }
            BadgeStyle.DETAIL -> {
                // All four corners share one radius in this style.
                drawable.cornerRadius =
                    resources.getDimension(R.dimen.badge_corner_radius_detail)

                // Detail badges may wrap onto a second line, while listing badges stay on one.
                maxLines = 2

                setFont(this, JostFont.EXTRA_BOLD)
                setTextSizePx(
                    this,
                    resources.getDimension(R.dimen.badge_text_size_detail)
                )

                val horizontalPx = resources.getDimensionPixelSize(
                    R.dimen.badge_horizontal_padding_detail
                )
                setPadding(horizontalPx, verticalPx, horizontalPx, verticalPx)
            }
        }

        background = drawable
    }
}
