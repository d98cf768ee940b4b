/*
 * Glide request listener for level-two category images. A successful load makes the image view
 * visible and leaves drawing to Glide. A failed load switches the view to FIT_CENTER and shows the
 * placeholder drawable.
 */
package app.category.ui

import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class CategoryL2ImageTarget(
    val imageView: ImageView
) : RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        imageView.visibility = View.VISIBLE
        // False lets Glide set the loaded drawable on the target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
        // True stops Glide's own failure handling from replacing this placeholder.
        return true
    }
}
