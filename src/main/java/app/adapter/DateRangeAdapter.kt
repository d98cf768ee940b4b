/*
 * Binds DateRangeOption rows as a single-choice list. Each row shows the option's value, shows a
 * check icon with dark orange text when isSelected is set, and otherwise hides the icon and uses
 * dark gray text. Every row except the last shows a divider. Selection lives in the items
 * themselves, so after onOptionSelected fires, the caller has to submit a list with the updated
 * isSelected flags for the mark to move.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemProductListSortBinding
import com.almedex.ceptesok.model.entity.DateRangeOption

/**
 * Date range choices (orders, wallet history) as single-choice rows; the selected one is marked.
 */
class DateRangeAdapter(diff: DiffUtil.ItemCallback<DateRangeOption>) :
    ListAdapter<DateRangeOption, DateRangeAdapter.DateRangeViewHolder>(diff) {

    /**
     * Receives the tapped option object as bound, including its current isSelected value.
     */
    var onOptionSelected: ((DateRangeOption) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateRangeViewHolder =
        DateRangeViewHolder(ItemProductListSortBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DateRangeViewHolder, position: Int) {
        val option = getItem(position)
        holder.binding.apply {
            val context = tvTitle.context
            tvTitle.text = option.value
            // Hides the divider only on the final row. For example, with 4 items, position 3 hides
            // it and positions 0 to 2 show it.
            if (itemCount - 1 == position) vDivider.setGone() else vDivider.setVisible()
            if (option.isSelected) {
                ivSelected.setVisible()
                tvTitle.setTextColor(context.getColor(R.color.ep_orange_dark))
            } else {
                ivSelected.setInvisible()
                tvTitle.setTextColor(context.getColor(R.color.bootstrap_gray_dark))
            }
            // The option is captured at bind time, so the callback gets the item this row showed
            // when it was last bound.
            root.setOnClickAction { onOptionSelected?.invoke(option) }
        }
    }

    class DateRangeViewHolder(val binding: ItemProductListSortBinding) : RecyclerView.ViewHolder(binding.root)

    class DateRangeDiffCallback : DiffUtil.ItemCallback<DateRangeOption>() {
        /**
         * Rows are matched by their display text, so two options with the same value would be
         * treated as the same row.
         */
        override fun areItemsTheSame(oldItem: DateRangeOption, newItem: DateRangeOption) = oldItem.value == newItem.value
        /**
         * The isSelected comparison makes a selection change alone count as changed content, so
         * those rows are rebound.
         */
        override fun areContentsTheSame(oldItem: DateRangeOption, newItem: DateRangeOption) =
            oldItem == newItem && oldItem.isSelected == newItem.isSelected
    }
}
