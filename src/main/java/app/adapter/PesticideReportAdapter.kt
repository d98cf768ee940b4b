/*
 * A plain adapter over one flat list that mixes DateHeader and Document items. The grouping comes
 * only from list order: each header is followed by the documents under it. Headers show their
 * formattedDate; document rows show the file name and report a tap to onDocumentClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemPesticideReportDateHeaderBinding
import com.almedex.ceptesok.databinding.ItemPesticideReportDocumentBinding
import com.almedex.ceptesok.model.entity.PesticideDocument
import com.almedex.ceptesok.model.entity.PesticideReportListItem

/**
 * A product's report documents grouped under their publish-date headers.
 */
class PesticideReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this list does not notify the adapter; callers must refresh it afterward. The
     * order must already place each date header before its documents.
     */
    var items: List<PesticideReportListItem> = emptyList()
    var onDocumentClick: ((PesticideDocument) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Every item that is not a DateHeader is treated as a document row.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is PesticideReportListItem.DateHeader) TYPE_HEADER else TYPE_DOCUMENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(ItemPesticideReportDateHeaderBinding.inflate(inflater, parent, false))
        } else {
            DocumentViewHolder(ItemPesticideReportDocumentBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts are valid only because getItemViewType gives each item kind its
        // matching holder type. A new item subclass would need changes in both places.
        when (val item = items[position]) {
            is PesticideReportListItem.DateHeader -> (holder as HeaderViewHolder).binding.tvDate.text = item.formattedDate
            is PesticideReportListItem.Document -> (holder as DocumentViewHolder).binding.apply {
                tvFileName.text = item.document.fileName
                root.setOnClickAction { onDocumentClick?.invoke(item.document) }
            }
        }
    }

    class HeaderViewHolder(val binding: ItemPesticideReportDateHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class DocumentViewHolder(val binding: ItemPesticideReportDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        /**
         * These constants must match between getItemViewType and onCreateViewHolder.
         */
        const val TYPE_HEADER = 0
        const val TYPE_DOCUMENT = 1
    }
}
