/*
 * Shows the cart's items in a RecyclerView through a diffing adapter and hides the whole layout
 * when the cart has no items.
 */
package com.almedex.ceptesok.view.layout

import app.adapter.SkuOfferAdapter2
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutCartProductListBinding
import com.almedex.ceptesok.model.response.CartDetailResponse

class CartProductListLayout(context: Context, attrs: AttributeSet
) : BaseLayout<LayoutCartProductListBinding>(context, attrs) {

    @JvmField var adapter: SkuOfferAdapter2? = null

    override fun onBindingCreated() {
        // The adapter is built here so onLayoutReady can attach it.
        adapter = SkuOfferAdapter2(SkuOfferAdapter2.SkuOfferDiffCallback())
    }

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter
        // Turns off the RecyclerView's change animations.
        binding.recyclerView.itemAnimator = null
    }

    fun setCartDetail(response: CartDetailResponse?) {
        post {
            // toList hands the adapter a new list rather than the response's own collection. A
            // null response submits null and hides the layout.
            adapter?.submitList(response?.cartItems?.toList())
            visibility = if (response?.cartItems.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
