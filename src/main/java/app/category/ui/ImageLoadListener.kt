/*
 * Glide request listener for a category icon: on a failed load it shows the placeholder drawable,
 * and on success it leaves the result to Glide.
 */
package app.category.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemSubCategoryListingBinding

class ImageLoadListener(private val binding: ItemSubCategoryListingBinding) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        binding.ivCategoryIcon.setImageResource(R.drawable.placeholder_category_image)
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // handling to the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide put the loaded drawable into the target as usual.
        return false
    }
}
