/*
 * Lists cart items that were changed, each with the product's first image, its name and a message
 * text. One validationCode set on the adapter applies to every row and decides whether that
 * message is shown.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.databinding.UpdatedCartItemsAdapterItemBinding
import com.almedex.ceptesok.model.entity.UpdatedItem
import com.almedex.ceptesok.model.enum_.ValidationCode
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setVisible

class UpdatedCartItemsAdapter(callback: DiffUtil.ItemCallback<UpdatedItem>) :
    ListAdapter<UpdatedItem, RecyclerView.ViewHolder>(callback) {

    class ViewHolder(val binding: UpdatedCartItemsAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Read only during binding, so rows already on screen keep their message visibility until they
     * are bound again after this changes.
     */
    var validationCode : ValidationCode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = UpdatedCartItemsAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val updatedItem = getItem(position)
        (holder as ViewHolder).binding.apply {
            // Only the first row draws the top divider.
            vTopDivider.setVisibility(
                if (position == 0) View.VISIBLE else View.GONE
            )
            ivProduct.loadImage(
                updatedItem.cartItem?.product?.images?.firstOrNull()?.getResizableImageUrl(150))

            tvProduct.text = updatedItem.cartItem?.product?.name
            tvQuantity.text = updatedItem.message?.text

            // The message is hidden for shipment and payment detail errors and shown for any other
            // code, including null.
            when (validationCode) {
                ValidationCode.CART_DETAIL_SHIPMENT_ERROR,
                ValidationCode.CART_DETAIL_PAYMENT_ERROR
                -> {tvQuantity.setGone()}
                else -> {tvQuantity.setVisible()}
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<UpdatedItem>() {
        override fun areContentsTheSame(oldItem: UpdatedItem, newItem: UpdatedItem): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: UpdatedItem, newItem: UpdatedItem): Boolean {
            // Items match by cart item id. When both cart items are null, null equals null and the
            // two count as the same item.
            return oldItem.cartItem?.id == newItem.cartItem?.id
        }
    }
}
