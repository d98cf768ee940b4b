/*
 * Renders a product listing whose rows are ProductListingItemViewState values: SKU offers, an
 * empty-result block, a pagination loader and an extra-products section that hosts its own
 * SectionOfferAdapter. getItemViewType maps each state to a view type, and onCreateViewHolder
 * builds the matching holder. onBindViewHolder fills only SKU and extra-products rows, so empty
 * and loading rows show their inflated layout unchanged. showPrices, sectionId and sectionTitle
 * are read at bind time, so changing them affects only rows bound afterwards.
 * ListingItemDiffCallback decides which rows DiffUtil keeps or replaces.
 */
package product.listing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.callback.ProductListItemView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemPaginationLoadingBinding
import com.almedex.ceptesok.databinding.LayoutEmptyMainResultBinding
import com.almedex.ceptesok.databinding.LayoutExtraProductsSectionBinding
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState

open class ProductListingAdapter : ListAdapter<ProductListingItemViewState, RecyclerView.ViewHolder>(ListingItemDiffCallback()) {

    // --- State ---
    var showPrices: Boolean = true
    /**
     * Receives the extra-products section state when its see-all button is tapped.
     */
    var itemActionListener: ClickActionHandler? = null
    var sectionId: String? = null
    var sectionTitle: String? = null

    // --- ViewHolders ---
    inner class SkuItemViewHolder(val offerView: ProductListItemView) : RecyclerView.ViewHolder(offerView)
    inner class EmptyResultViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Holds the binding for the "Extra Products" section.
    inner class ExtraProductsViewHolder(val binding: LayoutExtraProductsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        // Sets up the nested RecyclerView.
        val nestedAdapter = SectionOfferAdapter(SectionOfferAdapter.OfferDiffCallback()).apply {
            // The nested adapter gets fixed section values rather than this adapter's sectionId
            // and sectionTitle, so its offers always report these.
            sectionId = "extra_products"
            sectionTitle = "Extra Products"
        }
        init {
            binding.rvExtraProducts.adapter = nestedAdapter

        }
    }

    // --- View Type Management ---
    // View types are layout resource ids.
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position gives null and falls to the else branch, so that position is
        // given the SKU row type.
        return when (currentList.getOrNull(position)) {
            is ProductListingItemViewState.SkuItem -> 2131558826
            is ProductListingItemViewState.EmptyMainResult -> 2131558757
            is ProductListingItemViewState.Loading -> 2131558701
            is ProductListingItemViewState.ExtraProductsSection -> 2131558760
            else -> 2131558826
        }
    }

    // --- View Holder Creation ---
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            2131558757 -> EmptyResultViewHolder(
                LayoutEmptyMainResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root
            )

            2131558760 -> ExtraProductsViewHolder(
                LayoutExtraProductsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            2131558826 -> SkuItemViewHolder(
                ProductListItemView(parent.context).apply { showOrderButton = true }
            )

            2131558701 -> LoadingViewHolder(
                ItemPaginationLoadingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).root
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }

    // Handles the data binding for each item type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty-result and loading rows need no binding, so their view types match no branch here.
        when (getItemViewType(position)) {
            // -- Bind Regular Item --
            2131558826 -> {
                val data = getItem(position) as ProductListingItemViewState.SkuItem
                val itemHolder = holder as SkuItemViewHolder
                val offer = data.skuOffer
                val showPrices = showPrices
                val id = sectionId
                val name = sectionTitle
                itemHolder.offerView.apply {
                    skuOffer = offer
                    // listPosition is the adapter position at bind time, and inserts above the row
                    // do not change it until the row is rebound.
                    listPosition = position
                    // showPrices replaces the true value set at creation, so turning prices off
                    // also hides the order button on each bound SKU row.
                    showOrderButton = showPrices
                    source = name
                    screen = id
                    // bindData is posted, so it runs after all the fields above are set.
                    post {
                        bindData()
                    }
                }
            }

            // Bind "Extra Products" section data.
            2131558760 -> {
                val data = getItem(position) as ProductListingItemViewState.ExtraProductsSection
                val sectionHolder = holder as ExtraProductsViewHolder
                // submitList diffs against the nested adapter's previous list, so a reused holder
                // updates only the offers that changed.
                sectionHolder.nestedAdapter.submitList(data.extraProducts)
                // The click action is replaced on every bind, so it always reports the state of
                // the row currently shown.
                sectionHolder.binding.btnSeeAll.setOnClickAction {
                    itemActionListener?.invoke(data)
                }
            }
        }
    }

    // --- DiffUtil Callback ---
    class ListingItemDiffCallback : DiffUtil.ItemCallback<ProductListingItemViewState>() {
        /**
         * Content counts as unchanged only when the old and new states are equal under equals.
         */
        override fun areContentsTheSame(oldItem: ProductListingItemViewState, newItem: ProductListingItemViewState): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: ProductListingItemViewState, newItem: ProductListingItemViewState): Boolean {
            return when {
                // SKU rows match by offer id, so a price or stock change on the same offer counts
                // as a content change rather than a new row.
                oldItem is ProductListingItemViewState.SkuItem && newItem is ProductListingItemViewState.SkuItem -> oldItem.skuOffer.id == newItem.skuOffer.id
                oldItem is ProductListingItemViewState.ExtraProductsSection && newItem is ProductListingItemViewState.ExtraProductsSection -> {
                    // A section row matches when the search text and the main-result flag agree.
                    // For example, the same query emitted again with new extra products rebinds
                    // the row in place.
                    oldItem.searchedText == newItem.searchedText && oldItem.hasMainResults == newItem.hasMainResults
                }
                // Loading rows never match, so each diff removes the old loader and inserts a
                // fresh one.
                oldItem is ProductListingItemViewState.Loading && newItem is ProductListingItemViewState.Loading -> false
                // Any two empty-result states count as the same row, so areContentsTheSame alone
                // decides whether it rebinds.
                oldItem is ProductListingItemViewState.EmptyMainResult && newItem is ProductListingItemViewState.EmptyMainResult -> true
                else -> false
            }
        }
    }
}
