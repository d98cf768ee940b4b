/*
 * Shows favorite SkuOffers as inflated FavoriteProductItemBinding rows, with row identity and
 * change detection supplied by the diff callback passed in, such as SkuOfferDiffCallback. Binding
 * fills the title, variant text, first image, original and discounted prices, and the first badge
 * promotion's title. Three click targets hand the bound offer to three optional callbacks that the
 * owner assigns. Each lambda reads the adapter property at click time, so callbacks set after
 * binding still take effect.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.campaigns.ActionFunction1
import app.callback.DispatchingCallback
import app.ui.listeners.DispatchFunction
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.FavoriteProductItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.PriceLayout
import g2m.model.entity.toG2MImage

class FavoriteProductAdapter(diffCallback: DiffUtil.ItemCallback<SkuOffer>) :
    ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Called by the delete area flDelete; when null, that click does nothing.
     */
    var dispatchFunction: DispatchFunction? = null
    /**
     * Called through onDispatchResponse by the three-dots icon ivThreeDots.
     */
    var dispatchingCallback: DispatchingCallback? = null
    /**
     * Called by a click on the product body llProduct.
     */
    var actionFunction: ActionFunction1? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return FavoriteViewHolder(
            FavoriteProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder creates only FavoriteViewHolder.
        val viewHolder = holder as FavoriteViewHolder
        val skuOffer = getItem(position)
        viewHolder.binding.apply {
            tvTitle.text = skuOffer.product?.name
            // The description row shows only for text that is non-null, non-empty and not blank,
            // so a value made only of spaces hides it; the text is set either way.
            skuOffer.product?.varyingAttributesAsStringForSelectedVariants.let { variantDesc ->
                tvVariantDescription.isVisible =
                    !variantDesc.isNullOrEmpty() && variantDesc.isNotBlank()
                tvVariantDescription.text = variantDesc
            }
            // A missing product or image gives a null URL, which is still passed to loadImage.
            skuOffer.product?.images?.firstOrNull()?.toG2MImage()
                ?.getResizableImageUrl(220).also {
                    ivProduct.loadImage(it)
                }
            tvPrice.setBalances(
                skuOffer.prices?.original,
                skuOffer.prices?.discounted,
                PriceLayout.defaultPriceTextSize,
                PriceLayout.defaultFullPriceTextSize,
            )
            tvPromotion.text = skuOffer.badgePromotions?.firstOrNull()?.title
            ivThreeDots.setOnClickAction {
                dispatchingCallback?.onDispatchResponse(skuOffer)
            }
            flDelete.setOnClickAction {
                dispatchFunction?.invoke(skuOffer)
            }
            llProduct.setOnClickAction {
                actionFunction?.invoke(
                    skuOffer,
                )
            }
        }
    }

    class FavoriteViewHolder(val binding: FavoriteProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SkuOfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {
        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean =
            oldItem == newItem
    }
}
