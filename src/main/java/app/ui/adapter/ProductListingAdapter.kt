/*
 * Shows a result list that mixes four row kinds from ProductListingItemViewState: product rows, an
 * extra-products section, an empty-result row and a pagination loading row. getItemViewType maps
 * each state to a layout id, and onCreateViewHolder builds the matching holder for that id.
 * onBindViewHolder switches on the same id, so all three must stay in step. sourceName,
 * searchedText, withAddButton and listener are read at bind time, so a change reaches only rows
 * bound afterwards. Empty-result and loading rows get no binding.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.campaigns.ActionFunction1
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemPaginationLoadingBinding
import com.almedex.ceptesok.databinding.LayoutEmptyMainResultBinding
import com.almedex.ceptesok.databinding.LayoutExtraProductsSectionBinding
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import productlist2.ProductListItemView

class ProductListingAdapter() :
    ListAdapter<ProductListingItemViewState, RecyclerView.ViewHolder>(ProductDiffCallback()) {
    /**
     * Passed to each product view as its sourceCode.
     */
    var sourceName: String? = null
    /**
     * Passed to each product view as its sourceName.
     */
    var searchedText: String? = null
    /**
     * Called with the section's searchedText when its see-all button is tapped; while null, taps
     * do nothing.
     */
    var listener: ActionFunction1? = null
    /**
     * Copied into each product view's showOrderButton on bind, replacing the true set when the
     * view was created.
     */
    var withAddButton = true

    /**
     * Layout ids double as view type ids. A position outside currentList gives null and falls to
     * the product layout, as does any state not matched above.
     */
    override fun getItemViewType(position: Int): Int = when (val item = currentList.getOrNull(position)) {
        is ProductListingItemViewState.EmptyMainResult -> R.layout.layout_empty_main_result
        is ProductListingItemViewState.ExtraProductsSection -> R.layout.layout_extra_products_section
        is ProductListingItemViewState.Loading -> R.layout.item_pagination_loading
        is ProductListingItemViewState.SkuItem -> R.layout.product_list_item_view
        else -> R.layout.product_list_item_view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_empty_main_result -> {
                val binding =
                    LayoutEmptyMainResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyResultViewHolder(binding.root)
            }

            R.layout.layout_extra_products_section -> {
                val binding =
                    LayoutExtraProductsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ExtraProductsViewHolder(binding)
            }

            R.layout.item_pagination_loading -> {
                val binding =
                    ItemPaginationLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding.root)
            }

            R.layout.product_list_item_view -> {
                val skuView = ProductListItemView(parent.context).apply {
                    showOrderButton = true
                }


                SkuItemViewHolder(skuView)
            }

            else -> {
                // Reached only for an id that getItemViewType never returns.
                throw IllegalArgumentException("Unknown view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.layout_extra_products_section -> {
                // The casts hold only while getItemViewType and these branches agree on which
                // state maps to which layout.
                val section = getItem(position) as ProductListingItemViewState.ExtraProductsSection
                val viewHolder = holder as ExtraProductsViewHolder


                // Each section holder owns its own nested adapter, so rebinding just submits the
                // new list for DiffUtil to compare with the old one.
                viewHolder.extraProductsAdapter.submitList(section.extraProducts)

                viewHolder.binding.btnSeeAll.setOnClickAction {
                    listener?.invoke(section.searchedText)
                }
            }

            R.layout.product_list_item_view -> {
                val item = getItem(position) as ProductListingItemViewState.SkuItem
                val viewHolder = holder as SkuItemViewHolder
                viewHolder.skuView.apply {
                    skuOffer = item.skuOffer
                    listPosition = position
                    showOrderButton = withAddButton
                    // Inside apply the view's own sourceName would shadow the adapter's, hence
                    // this@ProductListingAdapter. The view's sourceCode takes the adapter's
                    // sourceName, and the view's sourceName takes searchedText.
                    sourceCode = this@ProductListingAdapter.sourceName
                    sourceName = this@ProductListingAdapter.searchedText
                    // bindProduct runs on a later turn of the UI thread and reads the fields above
                    // when it runs. If the holder is rebound first, it binds the newer item.
                    post { bindProduct() }
                }
            }
        }
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<ProductListingItemViewState>() {
        override fun areContentsTheSame(
            oldItem: ProductListingItemViewState,
            newItem: ProductListingItemViewState
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ProductListingItemViewState,
            newItem: ProductListingItemViewState
        ): Boolean {
            // Example: two SkuItem states whose skuOffers share an id are the same row even if
            // their prices differ, and areContentsTheSame then decides whether the row is rebound.
            return when {
                oldItem is ProductListingItemViewState.SkuItem && newItem is ProductListingItemViewState.SkuItem -> {
                    oldItem.skuOffer.id == newItem.skuOffer.id
                }

                oldItem is ProductListingItemViewState.ExtraProductsSection && newItem is ProductListingItemViewState.ExtraProductsSection -> {
                    // A section stays the same row while both its search text and hasMainResults
                    // match.
                    oldItem.searchedText == newItem.searchedText && oldItem.hasMainResults == newItem.hasMainResults
                }

                oldItem is ProductListingItemViewState.Loading && newItem is ProductListingItemViewState.Loading -> {
                    // Two loading rows never count as the same, so DiffUtil removes the old one
                    // and inserts the new one.
                    false
                }

                oldItem is ProductListingItemViewState.EmptyMainResult && newItem is ProductListingItemViewState.EmptyMainResult -> {
                    // Any two empty-result rows match, whatever they hold.
                    true
                }

                else -> {
                    // States of different kinds never match.
                    false
                }
            }
        }
    }


    /**
     * Being inner, each holder keeps a reference to this adapter.
     */
    inner class ExtraProductsViewHolder(val binding: LayoutExtraProductsSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and attached in init, so a recycled holder keeps the same nested
         * adapter on its RecyclerView.
         */
        val extraProductsAdapter = SkuOfferListAdapter(SkuOfferListAdapter.SkuOfferListDiffCallback())

        init {
            with(binding) {
                rvExtraProducts.adapter = extraProductsAdapter
                // Every section's nested adapter gets the same fixed primary and secondary texts.
                extraProductsAdapter.secondaryText = "extra_products"
                extraProductsAdapter.primaryText = "Extra Products"
            }
        }
    }

    inner class SkuItemViewHolder(val skuView: ProductListItemView) :
        RecyclerView.ViewHolder(skuView)

    inner class EmptyResultViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
