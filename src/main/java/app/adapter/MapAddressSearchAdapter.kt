/*
 * Lists address search results as tappable rows, each showing the result's address text. Rows are
 * compared with the callback passed at construction, normally MapAddressDiffCallback. A tap passes
 * the row's result item to addressClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.MapAddressSearchAdapterItemBinding
import com.almedex.ceptesok.model.response.PostMapSearchAddressResponseItem

class MapAddressSearchAdapter(diffCallback: DiffUtil.ItemCallback<PostMapSearchAddressResponseItem>) :
    ListAdapter<PostMapSearchAddressResponseItem, MapAddressSearchAdapter.MapAddressViewHolder>(
        diffCallback
    ) {

    /**
     * Looked up at tap time, so assigning it after rows are bound still takes effect; while it is
     * null, taps are ignored.
     */
    var addressClickListener: ((PostMapSearchAddressResponseItem) -> Unit)? = null

    class MapAddressViewHolder(val binding: MapAddressSearchAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MapAddressDiffCallback : DiffUtil.ItemCallback<PostMapSearchAddressResponseItem>() {

        /**
         * Identity is the address string itself, so two results with the same address text count
         * as one item when DiffUtil matches rows.
         */
        override fun areItemsTheSame(
            oldItem: PostMapSearchAddressResponseItem,
            newItem: PostMapSearchAddressResponseItem
        ) = oldItem.address == newItem.address

        /**
         * Uses the item's equals, so a result with the same address but a different other field is
         * rebound.
         */
        override fun areContentsTheSame(
            oldItem: PostMapSearchAddressResponseItem,
            newItem: PostMapSearchAddressResponseItem
        ) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapAddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MapAddressSearchAdapterItemBinding.inflate(inflater, parent, false)
        return MapAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MapAddressViewHolder, position: Int) {
        val address = getItem(position)
        with(holder.binding) {
            tvAddress.text = address.address
            root.setOnClickAction { addressClickListener?.invoke(address) }
        }
    }

}
