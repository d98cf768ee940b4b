/*
 * Lists technical details as label and value rows with alternating backgrounds. Rows are
 * identified by label, so two details with the same label count as the same item when the list is
 * diffed.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemTechnicalDetailsBinding
import com.almedex.ceptesok.model.entity.TechnicalDetails

class TechnicalDetailsAdapter : ListAdapter<TechnicalDetails, RecyclerView.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: ItemTechnicalDetailsBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<TechnicalDetails>() {
        override fun areContentsTheSame(oldItem: TechnicalDetails, newItem: TechnicalDetails) = oldItem == newItem
        override fun areItemsTheSame(oldItem: TechnicalDetails, newItem: TechnicalDetails) = oldItem.label == newItem.label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTechnicalDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            val item = getItem(position)
            tvLabel.text = item.label
            tvValue.text = item.value

            // The background depends on the bound position, not the item: rows 0, 2 and 4 get
            // bg_even and rows 1, 3 and 5 get bg_odd. A row keeps the background from its last
            // bind until it is bound again.
            root.setBackgroundResource(
                if (position % 2 == 0)
                    R.drawable.bg_even
                else
                    R.drawable.bg_odd
            )
        }
    }
}
