/*
 * Presents installment options as a single-choice list whose checked row is the adapter position
 * held in selectedPosition, starting at the first row. Each bind compares that position with the
 * holder's bindingAdapterPosition to set the radio button and the title color. A click on the row
 * or on the radio button stores the new position and rebinds every row, so the previous choice
 * unchecks. clearSelection returns the choice to the first row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemInstallmentOptionBinding
import com.almedex.ceptesok.model.entity.Installment

class InstallmentAdapter :
    ListAdapter<Installment, RecyclerView.ViewHolder>(InstallmentDiffCallback()) {

    @JvmField var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return InstallmentViewHolder(
            ItemInstallmentOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as InstallmentViewHolder
        val installment = getItem(position)

        viewHolder.binding.apply {
            tvInstallmentTitle.text = installment.label
            // A single installment shows only its amount; any other number, say 3, formats the
            // per-installment price through installment_title and shows the total description.
            if (installment.number == 1) {
                tvInstallmentAmountDesc.setGone()
                tvInstallmentAmount.text = installment.installmentAmount?.priceText
            } else {
                tvInstallmentAmountDesc.setVisible()
                tvInstallmentAmount.text = tvInstallmentAmount.context.getString(
                    R.string.installment_title,
                    installment.installmentAmount?.priceText,
                )
            }
            // The total text is set in both cases, including when the row hides it.
            tvInstallmentAmountDesc.text = tvInstallmentAmountDesc.context.getString(
                R.string.total_amount_desc,
                installment.totalAmount?.priceText,
            )
            val isChecked = selectedPosition == viewHolder.bindingAdapterPosition
            rbSelectInstallment.isChecked = isChecked
            rbSelectInstallment.isClickable = true
            tvInstallmentTitle.setTextColor(
                if (isChecked) {
                    tvInstallmentTitle.context.getColor(
                        R.color.textBlack,
                    )
                } else {
                    tvInstallmentTitle.context.getColor(R.color.textDarkGrey)
                },
            )
            // The last row has no divider
            if (viewHolder.bindingAdapterPosition == itemCount - 1) {
                view.setGone()
            } else {
                view.setVisible()
            }
            llContent.setOnClickAction {
                // The position is read at click time, and notifyDataSetChanged rebinds every row
                // so only the new one is checked.
                selectedPosition = viewHolder.bindingAdapterPosition
                notifyDataSetChanged()
            }
            rbSelectInstallment.setOnClickAction {
                selectedPosition = viewHolder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

    fun clearSelection() {
        // Nothing to do when the first row is already chosen; otherwise only the old row and row 0
        // rebind, e.g. a choice at 2 rebinds rows 2 and 0 and checks row 0.
        if (selectedPosition == 0) return
        val oldPosition = selectedPosition
        selectedPosition = 0
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    class InstallmentViewHolder(val binding: ItemInstallmentOptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InstallmentDiffCallback : DiffUtil.ItemCallback<Installment>() {
        override fun areItemsTheSame(oldItem: Installment, newItem: Installment): Boolean =
            oldItem.number == newItem.number

        override fun areContentsTheSame(oldItem: Installment, newItem: Installment): Boolean =
            oldItem == newItem
    }
}
