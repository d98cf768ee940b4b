/*
 * Shows one fixed top-up price as a selectable card and keeps a group of such cards to a single
 * selection through page events. Tapping a card selects and redraws it, then sends
 * selectionEventId with its price; any card that receives that event with a different price
 * deselects and redraws. resetEventId stops a card's benefit animation. renderPrice draws either
 * the amount with the benefit badge, or the other-type text with the badge hidden and a wobble
 * animation, then colours the card by its selection.
 */
package com.almedex.ceptesok.view.layout

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutWinBalanceStaticPriceBinding
import com.almedex.ceptesok.model.entity.WinStaticPrice
import app.ui.util.setOnClickAction
import app.actions.BasePage

class WinBalanceStaticPriceLayout (context: Context, attrs: AttributeSet)
    : BaseLayout<LayoutWinBalanceStaticPriceBinding>(context, attrs) {

    var staticPrice: WinStaticPrice? = null
    /**
     * True once setData has supplied a price.
     */
    val isDataSet: Boolean get() = staticPrice != null


    companion object {
        /**
         * Both ids are taken from BasePage.nextEventId once, when the companion is first loaded,
         * so every instance shares them.
         */
        @JvmField
        val selectionEventId: Int
        @JvmField
        val resetEventId: Int
        init {
            selectionEventId = BasePage.nextEventId()
            resetEventId = BasePage.nextEventId()
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if(eventId == selectionEventId){
            // Compared with equals, so a card that holds the same price as the sender keeps its
            // selection.
            if(args[0] as WinStaticPrice != staticPrice){
                isSelected = false
                renderPrice()
            }
        } else if(eventId == resetEventId){
            resetAnimation()
        }
    }

    var animatorSet: AnimatorSet? = null

    fun setData(winStaticPrice: WinStaticPrice) {
        this.staticPrice = winStaticPrice
        // Before inflation the price is only stored.
        if(inflated)renderPrice()
    }

    override fun onSetupViews() {
        binding.clLoadBalance.setOnClickAction {
            isSelected = true
            renderPrice()
            // The page takes the chosen price, and the other price layouts deselect, from this event.
            staticPrice?.let { sendImmediate(selectionEventId, it) }
        }
    }

    fun renderPrice(){
        with(binding){
            tvBenefitText.text = staticPrice?.benefitTopText
            // A null price or a null isOtherType matches neither branch, so only the benefit text
            // and the colours change.
            if(staticPrice?.isOtherType == false){
                llBenefit.visibility = View.VISIBLE
                tvPrice.text = "${staticPrice?.amount?.priceText}"
                flPrice.translationY = 0f
            }else if(staticPrice?.isOtherType == true){
                // INVISIBLE rather than GONE keeps the badge's space, so the card does not change
                // size.
                llBenefit.visibility = View.INVISIBLE
                tvPrice.text = "${staticPrice?.otherTypeText ?: ""}"
                // Posted, so the animation starts on a later pass of the message loop, not during
                // this render.
                llBenefit.post {
                    animatorSet = AnimatorSet().apply {
                        playTogether(ObjectAnimator.ofFloat(llBenefit, "rotation", 0f, -10f, 10f, 0f),
                            ObjectAnimator.ofFloat(llBenefit, "scaleX", 1f, 1.1f, 1f),
                            ObjectAnimator.ofFloat(llBenefit, "scaleY", 1f, 1.1f, 1f))
                    }
                    animatorSet?.start()
                }
            }
            if(isSelected) {
                clLoadBalance.background = context.getDrawable(R.drawable.round_view_white_grey4_8dp_10dp_1dp)
                tvPrice.setTextColor(context.getColor(R.color.red2))
            }else {
                clLoadBalance.background = context.getDrawable(R.drawable.round_view_grey1_grey1_8dp)
                tvPrice.setTextColor(context.getColor(R.color.black))
            }
        }
    }

    /** A layout that lost the selection while its animation ran goes back to rest. */
    fun correctSelectedElementIfNeeded() {
        if (!isSelected) resetAnimation()
    }

    fun resetAnimation(){
        animatorSet?.cancel()
        animatorSet = null
        with(binding.llBenefit){
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
        }
    }
}
