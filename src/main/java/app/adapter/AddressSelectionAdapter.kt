/*
 * Lists addresses as selectable cards and marks the one whose id matches the address saved in
 * PreferencesStore. useDefaultAddress decides which saved address counts as selected: the invoice
 * address when true, the delivery address otherwise. A tap only passes the address to onItemClick,
 * and the adapter never writes the store itself. So a row's checked state and style change only
 * when that row is bound again after the store is updated.
 */
package app.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.AddressSelectionAdapterItemBinding
import com.almedex.ceptesok.model.entity.Address
import app.repository.PreferencesStore
import app.ui.util.setOnClickAction

class AddressSelectionAdapter : ListAdapter<Address, RecyclerView.ViewHolder>(DiffCallback()) {

    var onItemClick: ((Address) -> Unit)? = null
    /**
     * Read on every bind, so changing it affects only rows bound afterwards.
     */
    var useDefaultAddress : Boolean = false

    class ViewHolder(val binding: AddressSelectionAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<Address>() {
        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AddressSelectionAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ViewHolder).binding.apply {
            tvAddressTitle.text = item.getAddressName(tvAddressTitle.context)
            tvAddressInfo.text = item.fullAddress
            tvAddressRegion.text = item.districtAndCity

            val selectedAddress = if(useDefaultAddress){
                PreferencesStore.getInstance(tvAddressTitle.context).getInvoiceAddress()
            }else{
                PreferencesStore.getInstance(tvAddressTitle.context).getDeliveryAddress()
            }

            // Rows are matched by id alone, so a saved copy whose other fields differ still marks
            // the row as selected.
            if(selectedAddress?.id ==  item.id){
                radioButton.isChecked = true
                applySelectionStyle(this, R.drawable.select_background_border, R.color.eerie_black)

            }else{
                radioButton.isChecked = false
                applySelectionStyle(this, R.drawable.select_background, R.color.silver)
            }

            cardView.setOnClickAction { onItemClick?.invoke(item) }
        }
    }

    companion object{
        /**
         * Applies the selected or unselected look. Only the card background and the radio tint
         * vary with the arguments; the info and region text colors are the same in both states.
         */
        fun applySelectionStyle(binding: AddressSelectionAdapterItemBinding, backgroundRes: Int, colorRes: Int) {
            binding.clMain.setBackgroundResource(backgroundRes)
            binding.radioButton.buttonTintList = ColorStateList.valueOf(binding.root.context.getColor(colorRes))
            com.huawei.hms.maps.a_2.p(binding.tvAddressTitle, R.color.eerie_black)
            binding.tvAddressInfo.setTextColor(binding.tvAddressTitle.context.getColor(R.color.steel_gray))
            binding.tvAddressRegion.setTextColor(binding.tvAddressTitle.context.getColor(R.color.french_gray))
        }
    }
}
