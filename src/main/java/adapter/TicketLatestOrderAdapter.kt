package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.DateUtils
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ContactUsOrdersAdapterItemBinding
import com.almedex.ceptesok.model.entity.TicketLatestOrder

/**
 * The latest orders a contact-us ticket can be about: date, hour, order number and total, with the
 * radio button on the entry marked isSelected. A tap hands the order to onItemClick.
 */
class TicketLatestOrderAdapter(config: Config) :
    ListAdapter<TicketLatestOrder, TicketLatestOrderAdapter.ViewHolder>(config) {

    var onItemClick: ((TicketLatestOrder) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ContactUsOrdersAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvDate.text = DateUtils.formatTimestamp(item.createdAt, DateUtils.DatePattern.DD_MM_YYYY, DateUtils.TimeZoneType.GMT_PLUS_3)
            tvHour.text = DateUtils.formatTimestamp(item.createdAt, DateUtils.DatePattern.HH_MM, DateUtils.TimeZoneType.GMT_PLUS_3)
            tvOrderNumber.text = item.id?.toString()
            tvTotalPrice.text = item.finalTotalPrice?.priceText
            radioButton.isChecked = item.isSelected
            // The radio button itself does not toggle; the whole row reports the tap.
            radioButton.isClickable = false
            root.setOnClickAction { onItemClick?.invoke(item) }
        }
    }

    class ViewHolder(val binding: ContactUsOrdersAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Orders are the same entry when their ids match. */
    class Config : DiffUtil.ItemCallback<TicketLatestOrder>() {
        override fun areItemsTheSame(oldItem: TicketLatestOrder, newItem: TicketLatestOrder) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TicketLatestOrder, newItem: TicketLatestOrder) = oldItem == newItem
    }
}
