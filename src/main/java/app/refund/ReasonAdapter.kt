/*
 * Presents refund reasons as a single-choice picker list, each row showing a Reason's description.
 * The row whose id equals selectedReasonId gets the check icon and the orange_100 text color. All
 * other rows keep the icon invisible and use text_3. Clicks pass the row's Reason to listener,
 * which must be assigned before binding.
 */
package app.refund

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.core.BaseApplication

import app.ui.listeners.DispatchFunction

import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickAction
import app.ui.util.setVisible

import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.PickerAdapterItemBinding
import com.almedex.ceptesok.model.entity.Reason

class ReasonAdapter(
    diffCallback: DiffUtil.ItemCallback<Reason>,
) : ListAdapter<Reason, RecyclerView.ViewHolder>(diffCallback) {
    lateinit var listener: DispatchFunction
    /**
     * This is a plain property, so changing it does not rebind rows that are already visible.
     */
    var selectedReasonId: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = PickerAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val binding = (holder as ReasonViewHolder).binding
        getItem(position).apply {
            binding.tvTitle.text = description

            // Only the final row drops its divider, judged by itemCount at the moment of binding.
            if (itemCount - 1 == position) {
                binding.vDivider.setGone()
            } else {
                binding.vDivider.setVisible()
            }

            // Compared with ==, so a null selection matches any row whose id is also null.
            if (id == selectedReasonId) {
                binding.ivSelected.setVisible()
                binding.tvTitle.setTextColor(BaseApplication.ContextHolder2.getContext().getColor(R.color.orange_100))
            } else {
                binding.ivSelected.setInvisible()
                binding.tvTitle.setTextColor(BaseApplication.ContextHolder2.getContext().getColor(R.color.text_3))
            }

            // Hands this Reason, the apply receiver, to listener.
            binding.root.setOnClickAction { listener(this) }
        }
    }

    class ReasonViewHolder(
        val binding: PickerAdapterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class ReasonDiffCallback : DiffUtil.ItemCallback<Reason>() {
        override fun areContentsTheSame(
            oldItem: Reason,
            newItem: Reason,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: Reason,
            newItem: Reason,
        ): Boolean {
            // Reasons are matched by id. areContentsTheSame then compares the whole objects.
            return oldItem.id == newItem.id
        }
    }
}
