/*
 * Displays the products of a return request, one OrderReturnDemandsItem per row. Each row shows
 * the name, image, an optional quantity-and-price line, the requested count, the variant
 * description and the final total price. The adapter is display only, with no click or selection
 * state. Rows are diffed by orderItemId, and a matched row is redrawn when the two items are not
 * equal.
 */
package app.refund

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setVisible

import com.almedex.ceptesok.databinding.OrderDetailProductListItemBinding
import com.almedex.ceptesok.model.entity.OrderReturnDemandsItem
import com.almedex.ceptesok.view.layout.PriceLayout

class ReturnProductAdapter(
    diffCallback: DiffUtil.ItemCallback<OrderReturnDemandsItem>,
) : ListAdapter<OrderReturnDemandsItem, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            OrderDetailProductListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ReturnProductViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val binding = (holder as ReturnProductViewHolder).binding
        getItem(position).apply {
            binding.tvProductName.text = productName
            // A null productImage passes null to loadImage. Otherwise the image is requested at
            // size 130.
            binding.ivProduct.loadImage(productImage?.getResizableImageUrl(130))

            // When the info is present the line is shown with its text. When it is null the line
            // is set to gone and takes no space.
            if (productQuantityPriceInfo != null) {
                binding.tvProductQuantityAndPriceInfo.setVisible()
                binding.tvProductQuantityAndPriceInfo.text = productQuantityPriceInfo
            } else {
                binding.tvProductQuantityAndPriceInfo.setGone()
            }

            binding.tvProductCount.text = requestedQuantity

            val variantAttributes = getVaryingAttributesAsStringForSelectedVariants()
            // A null or blank attribute string hides the description view, although its text is
            // still assigned.
            binding.tvVariantDescription.isVisible = !variantAttributes.isNullOrBlank()
            binding.tvVariantDescription.text = variantAttributes

            // Passes null as the first balance and finalTotalPrice as the second, using
            // PriceLayout's default text sizes.
            binding.priceLayout.setBalances(null, finalTotalPrice, PriceLayout.defaultPriceTextSize, PriceLayout.defaultFullPriceTextSize)

            // The divider is hidden on the first row and shown on every later row, unlike the
            // picker adapters, which hide it on the last row.
            if (position == 0) {
                binding.vDivider.setGone()
            } else {
                binding.vDivider.setVisible()
            }
        }
    }

    class ReturnProductViewHolder(
        val binding: OrderDetailProductListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class ReturnProductDiffCallback : DiffUtil.ItemCallback<OrderReturnDemandsItem>() {
        override fun areContentsTheSame(
            oldItem: OrderReturnDemandsItem,
            newItem: OrderReturnDemandsItem,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: OrderReturnDemandsItem,
            newItem: OrderReturnDemandsItem,
        ): Boolean {
            // orderItemId is the row identity when diffing.
            return oldItem.orderItemId == newItem.orderItemId
        }
    }
}
