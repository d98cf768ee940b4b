/*
 * Shows inbox messages in a RecyclerView, one NotificationItem row per message. ListAdapter keeps
 * the list and uses the diff callback the caller passes in, such as the nested
 * InboxMessageDiffCallback, to work out updates. Each bind sets the message and its first/last
 * flags on the row, then posts a runnable to that row.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.NotificationItem
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import courier.ViewPostRunnable

class InboxMessageAdapter(diffCallback: DiffUtil.ItemCallback<InboxMessage>) :
    ListAdapter<InboxMessage, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * viewType is ignored because every position gets the same kind of row, a NotificationItem
     * built in code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = NotificationItem(parent.context)
        return InboxMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns InboxMessageViewHolder.
        val inboxMessageViewHolder = holder as InboxMessageViewHolder
        val order = getItem(position)
        val isFirst = position == 0
        // With 4 messages only position 3 is last, and a single message is both first and last.
        val isLast = currentList.size - 1 == position
        inboxMessageViewHolder.messageView.message = order
        inboxMessageViewHolder.messageView.isLast = isLast
        inboxMessageViewHolder.messageView.isFirst = isFirst
        // This is posted only after the three properties are set, so the runnable runs on the UI
        // thread after this bind returns and sees the new values.
        inboxMessageViewHolder.messageView.post(ViewPostRunnable(23, inboxMessageViewHolder.messageView))
    }

    inner class InboxMessageViewHolder(val messageView: NotificationItem) : RecyclerView.ViewHolder(messageView)


    class InboxMessageDiffCallback : DiffUtil.ItemCallback<InboxMessage>() {
        override fun areItemsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean {
            return oldItem == newItem
        }

        /**
         * Two messages count as unchanged when both id and isClicked match, so a change in click
         * state makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: InboxMessage, newItem: InboxMessage): Boolean {
            return oldItem.id == newItem.id && oldItem.isClicked == newItem.isClicked
        }
    }
}
