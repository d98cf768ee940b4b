/*
 * Lists corporate content entries by title and forwards a tap on a row to onItemClick with that
 * entry.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.databinding.WinAndHelpInformationListItemBinding
import com.almedex.ceptesok.model.entity.CorporateContent
import app.ui.util.setOnClickAction

class CorporateContentAdapter : ListAdapter<CorporateContent, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Optional; when null, taps on rows do nothing.
     */
    var onItemClick: ((CorporateContent?) -> Unit?)? = null

    class ViewHolder(val binding: WinAndHelpInformationListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<CorporateContent>() {
        override fun areContentsTheSame(oldItem: CorporateContent, newItem: CorporateContent): Boolean = oldItem == newItem
        /**
         * Items are identified by title. Two entries with the same title count as one item to
         * DiffUtil, and a retitled entry is treated as removed and re-added.
         */
        override fun areItemsTheSame(oldItem: CorporateContent, newItem: CorporateContent) = oldItem.title == newItem.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WinAndHelpInformationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            val corporateInformation = getItem(position)
            tvTitle.text = corporateInformation.title
            // The listener is read at tap time, so assigning onItemClick after rows are bound
            // still takes effect.
            clMain.setOnClickAction{onItemClick?.invoke(corporateInformation)}
        }
    }
}
