/*
 * Shows one promotion badge, choosing among four styled layouts by displayType and filling them
 * from textParts, or, for any other or null type, a text pill coloured from the promotion's hex
 * codes. Every bind first hides all the layouts, so a reused view shows only the chosen one. The
 * inverted flag switches drawables and corner shapes, and decides how the badge hides when there
 * is nothing to show: invisible keeps its space in the parent, gone frees it.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.almedex.ceptesok.databinding.LayoutBadgePromotionViewBinding
import com.almedex.ceptesok.model.entity.BadgePromotion
import com.almedex.ceptesok.model.enum_.PromotionDisplayType
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.parseColorSafe
import app.ui.util.visible

class BadgePromotionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent true, so the binding root becomes a child of this FrameLayout.
     */
    private val binding = LayoutBadgePromotionViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPromotion(promotion: BadgePromotion?, inverted: Boolean) {
        // && binds tighter than ||, so this hides on a null promotion or on a typed promotion
        // without text parts; a null displayType goes on to the else branch, which checks text
        // instead.
        if (promotion == null || promotion.displayType != null && promotion.textParts.isNullOrEmpty()) {
            if (inverted) invisible() else gone()
            return
        }

        visible()
        // All modes are hidden before one is shown, because this view may have been bound to a
        // promotion of another type.
        binding.llCartMode.gone()
        binding.llCashbackMode.gone()
        binding.llConditionalCashbackMode.gone()
        binding.tvProductModeText.gone()
        binding.tvDefaultModeText.gone()

        when (promotion.displayType) {
            PromotionDisplayType.CART -> {
                binding.llCartMode.visible()
                binding.llCartMode.background = context.getDrawable(if (!inverted) 2131230968 else 2131230969)
                binding.tvCartLeftText.background = context.getDrawable(if (inverted) 2131230972 else 2131230970)
                // getOrNull sets a missing part's text to null instead of throwing.
                binding.tvCartLeftText.text = promotion.textParts?.getOrNull(0)
                binding.tvCartRightText.text = promotion.textParts?.getOrNull(1)
            }

            PromotionDisplayType.CASHBACK -> {
                binding.llCashbackMode.visible()
                binding.llCashbackMode.background = context.getDrawable(if (!inverted) 2131230975 else 2131230976)
                binding.llCashbackInnerPill.background = context.getDrawable(if (inverted) 2131230971 else 2131230970)
                binding.tvCashbackAmount.text = promotion.textParts?.getOrNull(0)
                val textPart1 = promotion.textParts?.getOrNull(1) ?: ""
                val textPart2 = promotion.textParts?.getOrNull(2) ?: ""
                // Example: parts [a, b, c] give "b\nc" on two lines; parts [a, b] give just "b".
                binding.tvCashbackLines.text = if (textPart2.isNotEmpty()) "$textPart1\n$textPart2" else textPart1
            }

            PromotionDisplayType.CONDITIONAL_CASHBACK -> {
                binding.llConditionalCashbackMode.visible()
                binding.llConditionalCashbackMode.background = context.getDrawable(if (!inverted) 2131230975 else 2131230976)
                binding.tvConditionalText.text = promotion.textParts?.getOrNull(0)
            }

            PromotionDisplayType.PRODUCT -> {
                binding.tvProductModeText.visible()
                binding.tvProductModeText.background = context.getDrawable(if (!inverted) 2131230973 else 2131230974)
                binding.tvProductModeText.text = promotion.textParts?.getOrNull(0)
            }

            else -> {
                // This branch also covers a null displayType.
                if (!promotion.text.isNullOrEmpty()) {
                    binding.tvDefaultModeText.visible()
                    binding.tvDefaultModeText.text = promotion.text
                    // With no hex code given, a fixed fallback color is used.
                    val textColor = if (!promotion.textHexadecimalColorCode.isNullOrEmpty()) context.parseColorSafe(promotion.textHexadecimalColorCode) else context.getColor(2131100549)
                    binding.tvDefaultModeText.setTextColor(textColor)
                    val gradientDrawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        val backgroundColor = if (!promotion.backgroundHexadecimalColorCode.isNullOrEmpty()) context.parseColorSafe(promotion.backgroundHexadecimalColorCode) else context.getColor(2131100510)
                        setColor(backgroundColor)
                        val leftRadius = if (!inverted) context.resources.getDimension(2131166099) else 0f
                        val rightRadius = context.resources.getDimension(2131166099)
                        // GradientDrawable reads these as x/y pairs for top-left, top-right,
                        // bottom-right and bottom-left, so inverted squares the two top corners
                        // and keeps the bottom ones rounded.
                        cornerRadii = floatArrayOf(leftRadius, leftRadius, leftRadius, leftRadius, rightRadius, rightRadius, rightRadius, rightRadius)
                    }

                    binding.tvDefaultModeText.background = gradientDrawable
                } else {
                    // Empty text hides the badge just as a missing promotion does.
                    if (inverted) invisible() else gone()
                }
            }
        }
    }
}
