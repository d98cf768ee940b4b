/*
 * Renders message bars: each row shows the message text and takes its colors from the message's
 * infoBar, using mainColor for the bar background and the text, and lightColor for the card behind
 * it. Rows are diffed with the supplied callback, such as MessageDiffCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.databinding.InfoBarAdapterItemBinding
import com.almedex.ceptesok.model.entity.Message

class InfoBarAdapter(
    diffCallback: DiffUtil.ItemCallback<Message>
) : ListAdapter<Message, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)

        with((holder as InfoBarViewHolder).binding) {
            tvInfoBar.text = message.text
            // mainColor and lightColor are passed to Context.getColor, so they must be color
            // resource ids; an id that is not found throws Resources.NotFoundException.
            infoBarView.setBackgroundColor(
                infoBarView.context.getColor(
                    message.infoBar.mainColor
                )
            )
            tvInfoBar.setTextColor(
                infoBarView.context.getColor(
                    message.infoBar.mainColor
                )
            )
            cvRoot.setCardBackgroundColor(
                cvRoot.context.getColor(
                    message.infoBar.lightColor
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            InfoBarAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return InfoBarViewHolder(binding)
    }

    class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {

        /**
         * Identity is the text alone, so two messages with the same text but different bars count
         * as the same row, and the row is rebound in place if they compare unequal.
         */
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem.text == newItem.text
        }

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem == newItem
        }

    }

    class InfoBarViewHolder(val binding: InfoBarAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
