/*
 * Shows each CoreInformation as one text line, with the label in bold and then its value, built as
 * an HTML snippet and rendered through Html.fromHtml. Rows are matched by code and compared for
 * contents with equals, so a changed value under the same code is redrawn in place.
 */
package app.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.databinding.ItemListTabBinding
import com.almedex.ceptesok.model.entity.CoreInformation

class CoreInformationAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(CoreInformationDiffCallback()) {

    inner class CoreInformationViewHolder(val binding: ItemListTabBinding) : RecyclerView.ViewHolder(binding.root)

    class CoreInformationDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldInformation = oldItem as CoreInformation
            val newInformation = newItem as CoreInformation
            // Identity rests on code alone; two entries sharing a code look like one item to
            // DiffUtil.
            return oldInformation.code == (newInformation.code)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as CoreInformation).equals(newItem as CoreInformation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CoreInformationViewHolder(
            ItemListTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CoreInformationViewHolder
        val item = getItem(position) as CoreInformation
        with(viewHolder.binding) {
            // Label "Weight" and value "2 kg" give "<b>Weight:</b> 2 kg"; a null label prints as
            // "null:" through the string template.
            val labelValueHtml = "<b>${item.label}:</b> ${item.getValue()}"
            // The overload taking a mode flag exists only from API 24; older versions use the
            // one-argument form, whose deprecation warning is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvResult.text = Html.fromHtml(labelValueHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                tvResult.text = Html.fromHtml(labelValueHtml)
            }
        }
    }
}
