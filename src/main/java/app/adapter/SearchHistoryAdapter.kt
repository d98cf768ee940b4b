/*
 * Shows past search strings as tappable rows, and a tap passes that row's text to callback. The
 * strings themselves are the items, compared by equality for both identity and contents, so
 * repeated strings are indistinguishable to DiffUtil.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemSearchHistoryListBinding

class SearchHistoryAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(SearchHistoryDiffCallback()) {

    class SearchHistoryViewHolder(val binding: ItemSearchHistoryListBinding) : RecyclerView.ViewHolder(binding.root)

    class SearchHistoryDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as String).equals(newItem as String)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as String).equals(newItem as String)
        }
    }

    /**
     * Null by default, so taps do nothing until it is set; it is read at tap time, so assigning it
     * after binding still takes effect.
     */
    var callback: ((String) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchHistoryViewHolder(ItemSearchHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SearchHistoryViewHolder
        val item = getItem(position) as String
        with(viewHolder.binding) {
            textView.text = item
            // Set on every bind, replacing the previous listener, so a recycled row reports its
            // current string rather than an old one.
            root.setOnClickAction {
                callback?.invoke(item)
            }
        }
    }

}
