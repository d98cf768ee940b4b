/*
 * Shows catalog banners as rows of one inflated layout, each with a title, the first banner image
 * and a button that passes the banner to the listener. A single view type serves every row.
 */
package catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.ItemG2mCatalogBinding
import com.almedex.ceptesok.model.entity.InsertBanner
import g2m.model.entity.toG2MImage

internal class CatalogAdapter(val listener: ClickActionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must be an InsertBanner, because binding casts it. Changes are not signalled
     * here, so callers must notify the adapter.
     */
    val banners = arrayListOf<Any>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemG2mCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CatalogViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val catalogViewHolder = holder as CatalogViewHolder
        val banner = (banners[position] as InsertBanner)

        with(catalogViewHolder) {
            // Spaces become line breaks, so "Spring Sale" shows on two lines, and a null title
            // clears the text.
            binding.tvCatalogTitle.text = banner.title?.replace(" ", "\n")
            binding.ivCatalogImage.loadImage(banner.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(540))
            binding.btnViewCatalog.setOnClickAction {
                listener(banner)
            }
        }
    }

    inner class CatalogViewHolder(val binding: ItemG2mCatalogBinding) : RecyclerView.ViewHolder(binding.root)
}
