/*
 * Shows an expandable list of installment options, where each outer row is a
 * ProductDetailInstallment with a payment image and an arrow, and expanding it reveals a nested
 * list of its plans. The outer adapter takes its diff callback from the caller, and
 * ProductDetailInstallmentDiffCallback matches rows by the path of the first image. Each outer
 * holder keeps its own inner ProductDetailInstallmentItemAdapter, created on the holder's first
 * bind and reused afterwards, and item.plans is submitted to it on every bind. Expansion state
 * lives on the item object: a tap flips isExpanded and rebinds that row, and the bind reads the
 * flag to pick visibility, background and arrow.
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
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.InstallmentItemChildRowBinding
import com.almedex.ceptesok.databinding.InstallmentItemParentRowBinding
import com.almedex.ceptesok.model.entity.Plan
import com.almedex.ceptesok.model.entity.ProductDetailInstallment

class ProductDetailInstallmentAdapter(diffCallback: DiffUtil.ItemCallback<Any>): ListAdapter<Any, RecyclerView.ViewHolder>(
    diffCallback
) {

    var position: Int = 0

    class ProductDetailInstallmentDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldProduct = oldItem as ProductDetailInstallment
            val newProduct = newItem as ProductDetailInstallment
            // Two items that both lack an image, or an image path, compare null to null and count
            // as the same item.
            return oldProduct.images?.firstOrNull()?.path == newProduct.images?.firstOrNull()?.path
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as ProductDetailInstallment).equals(newItem as ProductDetailInstallment)
        }
    }

    class ProductDetailInstallmentItemAdapter: ListAdapter<Any, RecyclerView.ViewHolder>(
        PlanDiffCallback()
    ) {

        class PlanDiffCallback : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                val oldProduct = oldItem as Plan
                val newProduct = newItem as Plan
                // Plans are matched by count, so two plans with the same count are treated as one
                // item.
                return oldProduct.count == newProduct.count
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem as Plan).equals(newItem as Plan)
            }
        }

        class PlanItemViewHolder(val binding: InstallmentItemChildRowBinding): RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PlanItemViewHolder(InstallmentItemChildRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val planItemViewHolder = holder as PlanItemViewHolder
            val item = getItem(position) as Plan
            with(planItemViewHolder.binding) {
                // The first row shows the column titles instead of a plan
                if (position == 0) {
                    // Both containers are set in each branch because a recycled holder may move
                    // between the title row and plan rows.
                    llTitle.isVisible = true
                    llMain.isVisible = false
                    // The title fields hold string resource ids; the !! makes the bind throw if
                    // the first plan lacks any of them.
                    tvCountTitle.text = tvCountTitle.context.resources.getString(item.countTitle!!)
                    tvInstallmentAmountTitle.text = tvInstallmentAmountTitle.context.resources.getString(item.installmentAmountTitle!!)
                    tvTotalAmountTitle.text = tvTotalAmountTitle.context.resources.getString(item.totalAmountTitle!!)
                } else {
                    llTitle.isVisible = false
                    llMain.isVisible = true
                    // Amounts use priceText, which is null when the amount is missing, leaving
                    // that cell empty.
                    tvCount.text = item.count.toString()
                    tvInstallmentAmount.text = item.installmentAmount?.priceText
                    tvTotalAmount.text = item.totalAmount?.priceText
                }
            }
        }

    }

    class InstallmentParentViewHolder(val binding: InstallmentItemParentRowBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InstallmentParentViewHolder(InstallmentItemParentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InstallmentParentViewHolder
        val item = getItem(position) as ProductDetailInstallment

        with(viewHolder.binding) {
            loadImage(ivPayment, item.images?.firstOrNull()?.imageUrl)

            // All three views are set in both branches so a holder recycled from an expanded row
            // does not keep the list visible or the up arrow.
            if (item.isExpanded) {
                recyclerView.isVisible = true
                clMain.setBackgroundResource(R.drawable.bg_installment_top)
                ivArrow.setImageResource(R.drawable.ic_arrow_up)
            } else {
                recyclerView.isVisible = false
                clMain.setBackgroundResource(R.drawable.bg_installment)
                ivArrow.setImageResource(R.drawable.ic_arrow_down)
            }

            // Reuses the adapter already attached to this holder's nested list; only a holder's
            // first bind creates one.
            val itemAdapter = (if (recyclerView.adapter != null) {
                recyclerView.adapter as ProductDetailInstallmentItemAdapter
            } else {
                recyclerView.adapter = ProductDetailInstallmentItemAdapter()
                recyclerView.adapter as ProductDetailInstallmentItemAdapter
            })

            recyclerView.adapter = itemAdapter
            // submitList diffs against whatever this inner adapter held before, which after
            // recycling may be another item's plans.
            itemAdapter.submitList(item.plans)

            // The tap flips isExpanded on the item object itself, then redraws the tapped row.
            viewHolder.binding.clMain.setOnClickAction {
                if (item.isExpanded) {
                    item.apply { isExpanded = false }
                    // bindingAdapterPosition is read at tap time rather than the captured
                    // position, so it stays correct if rows above were inserted or moved since the
                    // bind.
                    notifyItemChanged(viewHolder.bindingAdapterPosition)
                } else {
                    item.apply { isExpanded = true }
                    notifyItemChanged(viewHolder.bindingAdapterPosition)
                }
            }
        }
    }

}
