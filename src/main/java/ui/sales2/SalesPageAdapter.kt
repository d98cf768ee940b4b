/*
 * Binds each CmsMainPage to a row with a two-color title, an optional see-all button and a nested
 * horizontal RecyclerView of the page's SkuOffers. onBindViewHolder reuses the row's nested
 * SalesHorizontalProductListAdapter and divider decoration when they are already present, and
 * passes this adapter's sightEnabled down to it. It then submits the offers and installs a
 * PageItemSeenListener, which reports seen items through this adapter's clickListener. The caller
 * supplies the diff callback.
 */
package ui.sales2

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sales.list.SalesLayoutClickHandler
import app.ui.decoration.DividerDecoration
import app.ui.util.parseColorSafe
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.SalesAdapterItemBindingBinding
import com.almedex.ceptesok.model.entity.CmsMainPage

class SalesPageAdapter(
    diffCallback: DiffUtil.ItemCallback<CmsMainPage>
) : ListAdapter<CmsMainPage, RecyclerView.ViewHolder>(diffCallback) {

    var sightEnabled: Boolean = false

    /**
     * Receives an offer, its position and the page label and path. PageItemSeenListener calls it
     * for each seen item, and while it is null seen items are not reported.
     */
    var clickListener: ((com.almedex.ceptesok.model.response.SkuOffer?, Int?, String?, String?) -> Any?)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as PageViewHolder

        val page = getItem(position)

        holder.binding.run {
            // Color the first word of the title differently from the following words.
            val typeface = tvTitle.typeface

            page.label?.let {
                val words = it.split(" ")

                val spannable = SpannableString(it)
                // Example: the label "Big Summer Sale" splits into three words. "Big" gets
                // ce_primary over 0 to 3. The loop then colors "Summer" over 4 to 10 and "Sale"
                // over 11 to 15 with ce_white, and each start skips one space.
                var from = words[0].length
                spannable.setSpan(
                    ForegroundColorSpan(tvTitle.context.getColor(R.color.ce_primary)),
                    0,
                    from,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                words.drop(1).forEach { word ->
                    from += 1 // +1 for white space
                    val to = from + word.length
                    spannable.setSpan(
                        ForegroundColorSpan(tvTitle.context.getColor(R.color.ce_white)),
                        from,
                        to,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    from = to // for next white space skip if exist
                }

                tvTitle.text = spannable
                tvTitle.typeface = typeface
            }

            // see all button
            tvSeeAll.isVisible = !page.path.isNullOrBlank()
            tvSeeAll.text = page.button?.label ?: tvSeeAll.context.getString(R.string.sales)
            tvSeeAll.setTextColor(tvSeeAll.context.parseColorSafe(page.button?.labelColor))

            // list
            val adapter = if (recyclerView.adapter == null) {
                SalesHorizontalProductListAdapter()
            } else {
                recyclerView.adapter as SalesHorizontalProductListAdapter
            }
            adapter.sightEnabled = sightEnabled
            recyclerView.adapter = adapter

            // Add the spacing decoration only if none is attached yet.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    DividerDecoration(recyclerView.context, R.dimen.spacing_12, R.dimen.spacing_xs)
                )
            }

            adapter.submitList(page.skuOffers)

            // Item seen tracking
            recyclerView.oneTimeSight = true
            // A new listener is built on every bind, so seen items are reported against the page
            // and nested adapter now shown in this row.
            recyclerView.setItemSeenListener(
                PageItemSeenListener(adapter, this@SalesPageAdapter, page)
            )

            // see all button click listener
            tvSeeAll.setOnClickAction(SeeAllClickListener(page, position))

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SalesAdapterItemBindingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return PageViewHolder(binding)
    }

    class PageViewHolder(
        val binding: SalesAdapterItemBindingBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class PageDiffCallback : DiffUtil.ItemCallback<CmsMainPage>() {

        override fun areItemsTheSame(oldItem: CmsMainPage, newItem: CmsMainPage): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CmsMainPage, newItem: CmsMainPage): Boolean {
            return oldItem.label == newItem.label
        }

    }

}
