/*
 * Lists installment options as a single-choice group and keeps the chosen row's index in
 * selectedPosition. onBindViewHolder fills each row's texts, checks the radio button only when the
 * holder's position equals selectedPosition, and hides the separator view on the last row. Taps on
 * the row or on its radio button are handed to ActionThunk together with this adapter and the
 * holder. clearSelection resets the choice to position 0 and rebinds the two affected rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionThunk
import app.ui.util.gone
import app.ui.util.setOnClickAction
import app.ui.util.visible
import com.huawei.hms.maps.a_2
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemInstallmentOptionBinding
import com.almedex.ceptesok.model.entity.Installment

class InstallmentAdapter :
    ListAdapter<Installment, RecyclerView.ViewHolder>(InstallmentDiffCallback()) {

    // The first option (position 0) is selected by default.
    @JvmField
    var selectedPosition = 0

    // Moves the selection back to the first option.
    fun clearSelection() {
        // The old index is kept before it is overwritten so that both the previously checked row
        // and row 0 are redrawn; for example, moving from 3 to 0 notifies positions 3 and 0.
        val previousSelected = selectedPosition
        if (selectedPosition != 0) {
            selectedPosition = 0
        } else {
            return
        }

        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as InstallmentViewHolder
        val installment = getItem(position)
        holder.binding.tvInstallmentTitle.text = installment.label

        // A single payment shows the amount alone and hides the total line; with more payments,
        // the per-installment amount is formatted through template_installment_price and the total
        // line is shown.
        if (installment.number == 1) {
            holder.binding.tvInstallmentAmountDesc.gone()
            holder.binding.tvInstallmentAmount.text =
                installment.installmentAmount?.priceText
        } else {
            holder.binding.tvInstallmentAmountDesc.visible()
            holder.binding.tvInstallmentAmount.text =
                holder.binding.tvInstallmentAmount.context.getString(
                    R.string.template_installment_price,
                    installment.installmentAmount?.priceText
                )
        }

        holder.binding.tvInstallmentAmountDesc.text =
            holder.binding.tvInstallmentAmountDesc.context.getString(
                R.string.template_installment_total_price,
                installment.totalAmount?.priceText
            )

        // Selection is read from the holder's bindingAdapterPosition, so a new selectedPosition
        // only appears once the affected rows are rebound, as clearSelection does with
        // notifyItemChanged.
        val isSelected = selectedPosition == holder.bindingAdapterPosition

        holder.binding.rbSelectInstallment.isChecked = isSelected
        holder.binding.rbSelectInstallment.isClickable = true

        if (isSelected) a_2.p(holder.binding.tvInstallmentTitle, R.color.primary_color)
        else a_2.p(holder.binding.tvInstallmentTitle, R.color.sub_text_color)

        // For example, with 4 options only position 3 hides its separator.
        if (holder.bindingAdapterPosition == itemCount.minus(1)) {
            holder.binding.view.gone()
        } else {
            holder.binding.view.visible()
        }

        holder.binding.llContent.setOnClickAction { ActionThunk(this@InstallmentAdapter, 7, holder).invoke() }

        holder.binding.rbSelectInstallment.setOnClickAction { ActionThunk(this@InstallmentAdapter, 7, holder).invoke() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemInstallmentOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return InstallmentViewHolder(binding)
    }

    class InstallmentViewHolder(val binding: ItemInstallmentOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    class InstallmentDiffCallback : DiffUtil.ItemCallback<Installment>() {

        /**
         * Options are matched by their installment number, so a new list with the same numbers but
         * different amounts updates the existing rows in place.
         */
        override fun areItemsTheSame(oldItem: Installment, newItem: Installment): Boolean {
            return oldItem.number.equals(newItem.number)
        }

        override fun areContentsTheSame(oldItem: Installment, newItem: Installment): Boolean {
            return oldItem == newItem
        }
    }
}
