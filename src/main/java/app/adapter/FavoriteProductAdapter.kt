/*
 * Binds a list of SKU offers into favorite-product rows and passes taps on each row back to the
 * caller through three optional callbacks. Items arrive through ListAdapter.submitList and are
 * diffed with the supplied ItemCallback, such as ProductDiffCallback, which matches offers by id
 * and then by equality. onCreateViewHolder inflates a row, and onBindViewHolder fills it with the
 * title, the variant text, the first image, the prices and the first badge promotion title.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.FavoriteProductItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.PriceLayout

class FavoriteProductAdapter(
    diffCallback: DiffUtil.ItemCallback<SkuOffer>
) : ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The callbacks are read when a tap happens, not when the row is bound, so they can be set or
     * replaced after binding; while one is null, its tap does nothing.
     */
    var clickListener: ((SkuOffer) -> Unit)? = null
    var deleteClickListener: ((SkuOffer?) -> Unit)? = null
    var productClickListener: ((SkuOffer?) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offer = getItem(position)

        val binding = (holder as ProductViewHolder).binding
        binding.tvTitle.text =
            offer.product?.name

        val variantDesc =
            offer.product?.varyingAttributesAsStringForSelectedVariants
        // Missing or blank variant text hides the line, so rows without variants show no empty
        // gap.
        binding.tvVariantDescription.isVisible = !variantDesc.isNullOrBlank()
        binding.tvVariantDescription.text = variantDesc

        // Only the first image is shown, requested at size 220; a product with no images passes
        // null to loadImage.
        binding.ivProduct.loadImage(
            offer
                .product?.images
                ?.firstOrNull()
                ?.getResizableImageUrl(220)
        )

        binding.tvPrice.setBalances(
            newOriginalBalance = offer.prices?.original,
            newDiscountedBalance = offer.prices?.discounted,
            priceTextSize = PriceLayout.defaultPriceTextSize,
            fullPriceTextSize = PriceLayout.defaultFullPriceTextSize
        )

        binding.tvPromotion.text =
            offer
                .badgePromotions
                ?.firstOrNull()
                ?.title

        // The listeners are set again on every bind because a recycled row must capture the offer
        // now at this position, not the one it showed before.
        binding.ivThreeDots.setOnClickAction {
            clickListener?.invoke(offer)
        }
        binding.flDelete.setOnClickAction {
            deleteClickListener?.invoke(offer)
        }
        binding.llProduct.setOnClickAction {
            productClickListener?.invoke(offer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            FavoriteProductItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    class ProductViewHolder(val binding: FavoriteProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProductDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {

        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem == newItem
        }
    }
}
