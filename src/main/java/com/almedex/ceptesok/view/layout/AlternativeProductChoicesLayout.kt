/*
 * Shows the cart's alternative-product preference for the MARKET app and lets the user change it
 * through a bottom sheet. setCartDetail stores the cart and posts updateContent, and the sheet's
 * callback also feeds its pick back into updateContent. While CartDetailsManager reports a pending
 * load, the view reads the preference from the manager's cart. It shows it read-only with the
 * extra order info. Otherwise it uses the stored cart, keeps any choice the user already made and
 * shows the change button.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.checkout.CartDetailsManager
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.dialog.AlternativeProductChoicesBottomSheet
import com.almedex.ceptesok.databinding.LayoutAlternativeProductChoicesBinding
import com.almedex.ceptesok.model.entity.AlternativeProductChoice
import com.almedex.ceptesok.model.enum_.AlternativeProductChoicesType
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.response.CartDetailResponse

class AlternativeProductChoicesLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutAlternativeProductChoicesBinding>(context, attrs),
    View.OnClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var cartDetail: CartDetailResponse? = null
    var selectedChoice: AlternativeProductChoice? = null

    val selectedAlternativeProductChoice: AlternativeProductChoice?
        get() = selectedChoice

    override fun onSetupViews() {
        setOnClick(binding.root, this)
    }

    /**
     * The sheet only opens when no cart load is pending, so the user cannot change the choice
     * while the manager's cart is being reloaded.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.root -> {
                if (CartDetailsManager.instance.pendingLoad) return

                AlternativeProductChoicesBottomSheet()
                    .setSelectedChoice(selectedChoice)
                    .setCallback {
                        // The picked choice is kept in selectedChoice and updateContent redraws
                        // it. The non-pending branch there only derives a choice when this field
                        // is still null, so the pick survives later cart updates.
                        selectedChoice = it
                        updateContent()
                    }
                    .show(activity)
            }
        }
    }

    fun setCartDetail(cartDetail: CartDetailResponse?) {
        this.cartDetail = cartDetail
        // Posted rather than run directly, so the update runs on the view's message queue after
        // the current work finishes.
        post(::updateContent)
    }

    fun updateContent() {
        if (CartDetailsManager.instance.pendingLoad) {
            visibility = if (App.instance.appType == AppType.MARKET && CartDetailsManager.instance.cartDetails?.alternativeProductPreference != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (visibility == View.VISIBLE) {
                // In the pending state the stored preference always overwrites selectedChoice,
                // dropping any earlier pick from the sheet.
                selectedChoice = AlternativeProductChoicesType.convertAlternativeProduct(
                    context,
                    CartDetailsManager.instance.cartDetails
                        ?.alternativeProductPreference
                        ?.name
                )

                binding.tvAlternativeChoiceTitle.text = selectedChoice?.title
                binding.tvAlternativeChoiceDesc.text = selectedChoice?.description
                binding.llAlternativeChoiceAdditionalOrderInfo.setVisible()
                binding.btnAlternativeChoiceChange.setGone()
            }
        } else {
            visibility = when {
                // For example, a MARKET cart with two items but alternativeProductAvailable false
                // or null stays GONE. A null cart or an empty item list also hides the view.
                App.instance.appType == AppType.MARKET && !cartDetail?.cartItems.isNullOrEmpty() && cartDetail?.alternativeProductAvailable == true -> View.VISIBLE
                else -> View.GONE
            }

            if (visibility == View.VISIBLE) {
                // If the cart has no preference, the texts and the two child views keep whatever
                // the previous update left in them.
                cartDetail?.alternativeProductPreference?.let {
                    if (selectedChoice == null) {
                        selectedChoice = AlternativeProductChoicesType.convertAlternativeProduct(
                            context,
                            cartDetail?.alternativeProductPreference?.name
                        )
                    }

                    binding.tvAlternativeChoiceTitle.text = selectedChoice?.title
                    binding.tvAlternativeChoiceDesc.text = selectedChoice?.description
                    binding.llAlternativeChoiceAdditionalOrderInfo.setGone()
                    binding.btnAlternativeChoiceChange.setVisible()
                }
            }
        }
    }


}
