/*
 * Lists the cart's offers through a diff-based SkuOfferAdapter that is built once the binding
 * exists and attached once layout is ready.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import app.ui.adapter.SkuOfferAdapter
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutCartProductListBinding
import com.almedex.ceptesok.model.response.CartDetailResponse

class G2MCartProductListLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCartProductListBinding>(context, attrs) {

    var adapter: SkuOfferAdapter? = null

    override fun onBindingCreated() {
        adapter = SkuOfferAdapter(SkuOfferAdapter.SkuOfferDiffCallback())
    }

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
    }

    fun setCartDetail(response: CartDetailResponse?) {
        // Posted, and the items are copied to a new list for the diff; a null response or item
        // list submits null.
        post { adapter?.submitList(response?.cartItems?.toMutableList()) }
    }
}
