/*
 * Shows alternative product choices as a single-choice radio list. The checked row is tracked by
 * its position in the adapter, not by a flag in the items. A tap moves selectedPosition, rebinds
 * the old and new rows, and reports the chosen item through onChoiceSelected.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.databinding.ItemAlternativeProductChoicesListBinding
import com.almedex.ceptesok.model.entity.AlternativeProductChoice
import app.callback.DispatchingCallback
import app.ui.util.setOnClickAction

class AlternativeProductAdapter(
    callback: DiffUtil.ItemCallback<AlternativeProductChoice>
) : ListAdapter<AlternativeProductChoice, RecyclerView.ViewHolder>(callback) {
    class ViewHolder(val binding: ItemAlternativeProductChoicesListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first row shows as checked before any tap. Because it is a position,
     * replacing the list does not move it.
     */
    @JvmField var selectedPosition = 0

    var onChoiceSelected: DispatchingCallback? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAlternativeProductChoicesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val choice = getItem(holder.bindingAdapterPosition)
        (holder as ViewHolder).binding.apply {
            tvAlternativeProductTitle.text = choice.title
            tvAlternativeProductDesc.text = choice.description
            // isSelected follows the item's own flag, while isChecked below follows
            // selectedPosition, so the two can differ.
            rbAlternativeProduct.isSelected = choice.isSelected

            // Highlight selection
            rbAlternativeProduct.isChecked = selectedPosition == holder.bindingAdapterPosition

            root.setOnClickAction {
                // Example: with row 0 checked, tapping row 2 sets previous to 0 and
                // selectedPosition to 2. Both rows are rebound so only row 2 stays checked, and
                // the third item is passed to onChoiceSelected.
                val previous = selectedPosition
                selectedPosition = holder.bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                onChoiceSelected?.onClick(currentList[selectedPosition])
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AlternativeProductChoice>() {
        override fun areContentsTheSame(oldItem: AlternativeProductChoice, newItem: AlternativeProductChoice): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: AlternativeProductChoice, newItem: AlternativeProductChoice): Boolean {
            return oldItem.code == newItem.code
        }
    }
}
