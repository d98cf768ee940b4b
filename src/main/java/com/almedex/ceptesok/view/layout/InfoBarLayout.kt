/*
 * Shows the cart's messages in a list and stays hidden unless the cart has both items and
 * messages. onBindingCreated creates the adapter, onLayoutReady attaches it to the recycler view,
 * and setCartDetail supplies each new message list.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.adapter.InfoBarAdapter
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutInfoBarBinding
import com.almedex.ceptesok.model.response.CartDetailResponse

class InfoBarLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutInfoBarBinding>(context, attrs) {

    /**
     * Stays null until onBindingCreated, and while it is null setCartDetail's submit is skipped.
     */
    @JvmField var adapter: InfoBarAdapter? = null

    override fun onBindingCreated() {
        adapter = InfoBarAdapter(InfoBarAdapter.MessageDiffCallback())
    }

    fun setCartDetail(response: CartDetailResponse?) {
        // Posted to the view's queue, so the list and the visibility change together later on the
        // UI thread, not inside this call.
        post {
            adapter?.submitList(response?.getMessages())
            // Visible only when both the cart items and the messages are non-empty.
            visibility = if (!response?.cartItems.isNullOrEmpty() && !response?.getMessages().isNullOrEmpty()) VISIBLE else GONE
        }
    }

    override fun onLayoutReady() {
        binding.recyclerView.apply {
            adapter = this@InfoBarLayout.adapter
            itemAnimator = null
        }
    }

}
