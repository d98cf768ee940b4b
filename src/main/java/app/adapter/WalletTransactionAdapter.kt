/*
 * Lists wallet transactions, each row a WalletTransactionItem built in code. The caller supplies
 * the diff callback, such as the nested WalletTransactionDiffCallback, which judges content by
 * walletId and transactionDate. Each bind sets the transaction and its first/last flags, then
 * posts a runnable to the row.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.WalletTransactionItem
import app.orders.ui.PollRunnable
import com.almedex.ceptesok.model.entity.MyWalletTransaction

class WalletTransactionAdapter(diffCallback: DiffUtil.ItemCallback<MyWalletTransaction>) :
    ListAdapter<MyWalletTransaction, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = WalletTransactionItem(parent.context)
        return WalletTransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only returns WalletTransactionViewHolder.
        val walletTransactionViewHolder = holder as WalletTransactionViewHolder
        val order = getItem(position)
        val isFirst = position == 0
        // With 5 transactions position 4 is last, and a one-item list marks its only row as both
        // first and last.
        val isLast = position == currentList.size - 1
        walletTransactionViewHolder.transactionView.transaction = order
        walletTransactionViewHolder.transactionView.isFirst = isFirst
        walletTransactionViewHolder.transactionView.isLast = isLast
        // This is queued after the three properties are set, so it runs on the UI thread after
        // this bind returns.
        walletTransactionViewHolder.transactionView.post(PollRunnable(16, walletTransactionViewHolder.transactionView))
    }

    class WalletTransactionViewHolder(val transactionView: WalletTransactionItem) : RecyclerView.ViewHolder(transactionView)


    class WalletTransactionDiffCallback : DiffUtil.ItemCallback<MyWalletTransaction>() {
        override fun areItemsTheSame(oldItem: MyWalletTransaction, newItem: MyWalletTransaction): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MyWalletTransaction, newItem: MyWalletTransaction): Boolean {
            // A row is treated as unchanged only when both walletId and transactionDate match.
            return oldItem.walletId == newItem.walletId && oldItem.transactionDate == newItem.transactionDate
        }
    }
}
