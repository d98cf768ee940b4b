/*
 * Lists cart items that changed during validation, with each row showing the product's first
 * image, its name and a message text. On every bind, the adapter-wide validationCode decides
 * whether that message is shown. Rows are matched across updates by the id of their cart item.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.gone
import app.ui.util.loadImage
import app.ui.util.visible
import com.almedex.ceptesok.databinding.UpdatedCartItemsAdapterItemBinding
import com.almedex.ceptesok.model.entity.UpdatedItem
import com.almedex.ceptesok.model.enum_.ValidationCode
import g2m.model.entity.toG2MImage

class UpdatedCartItemsAdapter(diffCallback: DiffUtil.ItemCallback<UpdatedItem>) : ListAdapter<UpdatedItem, UpdatedCartItemsAdapter.UpdatedItemViewHolder>(diffCallback) {

    class UpdatedItemViewHolder(val binding: UpdatedCartItemsAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    class UpdatedItemDiffCallback : DiffUtil.ItemCallback<UpdatedItem>() {
        /**
         * Compares nullable ids, so two entries whose cartItem or id is null count as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: UpdatedItem, newItem: UpdatedItem) =
            oldItem.cartItem?.id == newItem.cartItem?.id

        override fun areContentsTheSame(oldItem: UpdatedItem, newItem: UpdatedItem) =
            oldItem == newItem
    }

    /**
     * Read only while binding, so setting it does not change rows that are already bound.
     */
    var validationCode: ValidationCode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdatedItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            UpdatedCartItemsAdapterItemBinding.inflate(inflater, parent, false)
        return UpdatedItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UpdatedItemViewHolder, position: Int) {
        val updatesProduct = getItem(position)
        with(holder.binding) {
            // Only the first row shows the top divider.
            vTopDivider.isVisible = position == 0
            // A null anywhere in the chain, whether no cart item, no product, no images or an
            // empty image list, passes null to loadImage; otherwise the first image's URL resized
            // to 150 is loaded.
            ivProduct.loadImage(
                updatesProduct.cartItem?.product?.images?.let { it.firstOrNull() }?.toG2MImage()?.getResizableImageUrl(
                    150
                )
            )
            tvProduct.text = updatesProduct.cartItem?.product?.name
            tvQuantity.text = updatesProduct.message?.text
            // Shipment and payment errors hide the message, while any other code, or no code at
            // all through the elvis branch, shows it. Visibility is set on every bind, so a
            // recycled row never keeps an earlier hidden state.
            validationCode?.let {
                when (it) {
                    ValidationCode.CART_DETAIL_SHIPMENT_ERROR, ValidationCode.CART_DETAIL_PAYMENT_ERROR -> {
                        tvQuantity.gone()
                    }
                    else -> {
                        tvQuantity.visible()
                    }
                }
            } ?: tvQuantity.visible()
        }
    }

}
