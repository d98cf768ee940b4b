/*
 * Glide request listener for level-one category images. It leaves successful loads to Glide and
 * puts the placeholder drawable into the row's image view when a load fails.
 */
package app.category.ui

import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import com.almedex.ceptesok.databinding.ItemCategoryListingL1Binding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class CategoryL1ImageTarget(
    val binding: ItemCategoryListingL1Binding
) : RequestListener<Drawable> {
    /**
     * False lets Glide put the loaded drawable on its target as usual.
     */
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = false

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        binding.ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
        // True marks the failure as handled, so Glide's own failure handling does not replace the
        // placeholder set above.
        return true
    }
}
