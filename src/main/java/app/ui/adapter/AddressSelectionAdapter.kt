/*
 * Shows company addresses as selectable cards, each with a radio button and a one-line address
 * built from the item's parts. The adapter keeps the chosen id in selectedId and compares each row
 * against it on every bind. That comparison picks blocked, selected or unselected styling, all
 * applied through the shared applyItemStyle helper. Blocked rows are dimmed and cannot be tapped;
 * other rows hand the tapped item to clickListener, and updating selectedId and refreshing the
 * list is left to the caller.
 */
package app.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.huawei.hms.maps.a_2
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.G2mAddressSelectionAdapterItemBinding
import g2m.model.response.G2MAddressItemWithCompany

class AddressSelectionAdapter(diffCallback: DiffUtil.ItemCallback<G2MAddressItemWithCompany>) :
    ListAdapter<G2MAddressItemWithCompany, RecyclerView.ViewHolder>(diffCallback){

    class AddressViewHolder(val binding: G2mAddressSelectionAdapterItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * A plain field, so setting it does not rebind anything; visible rows change style only on
     * their next bind.
     */
    var selectedId: String? = null
    /**
     * Invoked with the tapped item, only from rows that are not blocked.
     */
    var clickListener: ((G2MAddressItemWithCompany) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = G2mAddressSelectionAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return AddressViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as AddressViewHolder
            val item = currentList[position]
            // A row is blocked only when blockage is exactly "X"; null or any other value leaves
            // it selectable.
            val isBlocked = item.blockage == "X"
            viewHolder.binding.apply {
                // Set company name
                tvAddressTitle.text = item.companyName ?: ""

                // Set address details
                val addressText = StringBuilder()
                // Parts are joined in the order neighborhood, detail, district, city, and null or
                // empty ones are skipped. A separator is added only when text already precedes.
                // For example "Merkez", "No 5", "Kadikoy", "Istanbul" gives "Merkez Mah. No 5
                // Kadikoy/ Istanbul", and a city alone gives just "Istanbul".
                if (!item.neighborhood.isNullOrEmpty()) {
                    addressText.append("${item.neighborhood} Mah.")
                }
                if (!item.addressDetail.isNullOrEmpty()) {
                    if (addressText.isNotEmpty()) addressText.append(" ")
                    addressText.append(item.addressDetail)
                }
                if (!item.district.isNullOrEmpty()) {
                    if (addressText.isNotEmpty()) addressText.append(" ")
                    addressText.append(item.district)
                }
                if (!item.city.isNullOrEmpty()) {
                    // The city separator has no leading space, so it sits directly after the
                    // district.
                    if (addressText.isNotEmpty()) addressText.append("/ ")
                    addressText.append(item.city)
                }
                tvAddressInfo.text = addressText.toString()

                // Both branches set alpha, enabled state and click handling explicitly because
                // holders are recycled; otherwise a row that once showed a blocked item would stay
                // dimmed or disabled.
                if (isBlocked) {
                    // Disable all interactions for blocked items
                    radioButton.isChecked = false
                    radioButton.isEnabled = false
                    applyItemStyle(
                        binding = viewHolder.binding,
                        backgroundRes = R.drawable.address_selection_item_bg_normal,
                        tintColorRes = R.color.address_item_radio_button_off,
                        titleStyle = R.color.address_item_title_blocked,
                        infoColorRes = R.color.address_item_title_blocked
                    )
                    tvAddressTitle.alpha = 0.5f
                    tvAddressInfo.alpha = 0.5f
                    // Hidden in both branches, so blocked rows show no message either.
                    tvBlockageMessage.visibility = View.GONE

                    // Remove click listener
                    cardView.setOnClickListener(null)
                    // The listener is cleared because a recycled holder may still carry one from a
                    // selectable item, which would otherwise fire for this blocked row.
                    cardView.isClickable = false
                } else {
                    // Handle normal (non-blocked) items
                    radioButton.isEnabled = true
                    tvAddressTitle.alpha = 1f
                    tvAddressInfo.alpha = 1f
                    tvBlockageMessage.visibility = View.GONE

                    // Set up selection state
                    val isSelected = item.id == selectedId
                    radioButton.isChecked = isSelected

                    // Selected rows get the selected background with map_category_color for tint
                    // and title. Unselected rows keep the normal background and an
                    // address_item_title_blocked tint, with the same title and info colors as
                    // selected ones.
                    if (isSelected) {
                        applyItemStyle(
                            binding = viewHolder.binding,
                            backgroundRes = R.drawable.address_selection_item_bg_selected,
                            tintColorRes = R.color.map_category_color,
                            titleStyle = R.color.map_category_color,
                            infoColorRes = R.color.address_item_title,
                        )
                    } else {
                        applyItemStyle(
                            binding = viewHolder.binding,
                            backgroundRes = R.drawable.address_selection_item_bg_normal,
                            tintColorRes = R.color.address_item_title_blocked,
                            titleStyle = R.color.map_category_color,
                            infoColorRes = R.color.address_item_title
                        )
                    }
                    // Set click listener for selectable items
                    cardView.setOnClickAction { clickListener?.invoke(item) }
                }
            }
        }

    companion object{
        /**
         * Sets the card background, a single-color radio tint used for every button state, the
         * title style through a_2.p and the info text color. Colors are resolved from the views'
         * context at call time. Living in the companion, it needs only a binding, not an adapter
         * instance.
         */
        fun applyItemStyle(
            binding: G2mAddressSelectionAdapterItemBinding,
            @DrawableRes backgroundRes: Int,
            @ColorRes tintColorRes: Int,
            @ColorRes titleStyle: Int,
            @ColorRes infoColorRes: Int
        ) {
            binding.apply {
                // Set background
                clMain.setBackgroundResource(backgroundRes)
                // Set radio button tint
                radioButton.buttonTintList = ColorStateList.valueOf(
                    binding.root.context.getColor(tintColorRes)
                )
                // Style the title
                a_2.p(tvAddressTitle, titleStyle)
                // Set text colors
                tvAddressInfo.setTextColor(
                    tvAddressTitle.context.getColor(infoColorRes)
                )
            }
        }
    }

    /**
     * Rows match by id; contents compare with ==, so any differing field triggers a rebind.
     */
    class AddressDiffCallback : DiffUtil.ItemCallback<G2MAddressItemWithCompany>() {
        override fun areContentsTheSame(oldItem: G2MAddressItemWithCompany, newItem: G2MAddressItemWithCompany): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: G2MAddressItemWithCompany, newItem: G2MAddressItemWithCompany): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
