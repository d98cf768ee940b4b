package adapter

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
import com.almedex.ceptesok.databinding.PickerAdapterItemBinding
import com.almedex.ceptesok.model.entity.ContactUsItem

/**
 * The contact-us subjects as a pick list: each row shows the item's text, and the entry marked
 * isSelected gets the check icon. A tap hands the item to onItemClick.
 */
class ContactUsItemAdapter(config: Config) :
    ListAdapter<ContactUsItem, ContactUsItemAdapter.ViewHolder>(config) {

    var onItemClick: ((ContactUsItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PickerAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvTitle.text = item.text
            // The last row has no divider under it.
            if (position == itemCount - 1) vDivider.setGone() else vDivider.setVisible()
            if (item.isSelected) {
                ivSelected.setVisible()
                tvTitle.setTextColor(root.context.getColor(R.color.orange_100))
            } else {
                ivSelected.setInvisible()
                tvTitle.setTextColor(root.context.getColor(R.color.text_3))
            }
            root.setOnClickAction { onItemClick?.invoke(item) }
        }
    }

    class ViewHolder(val binding: PickerAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Items are matched on their text, as the selection sheet does. */
    class Config : DiffUtil.ItemCallback<ContactUsItem>() {
        override fun areItemsTheSame(oldItem: ContactUsItem, newItem: ContactUsItem) = oldItem.text == newItem.text

        override fun areContentsTheSame(oldItem: ContactUsItem, newItem: ContactUsItem) = oldItem == newItem
    }
}
