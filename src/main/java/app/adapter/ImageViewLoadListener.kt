/*
 * Glide request listener that keeps an ImageView usable. It makes the view visible once an image
 * arrives and switches it to a centered placeholder when the load fails.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.almedex.ceptesok.R

class ImageViewLoadListener(private val imageView: ImageView) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        with(imageView) {
            isVisible = true
        }
        // Returning false lets Glide still deliver the resource to the target in its usual way.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        with(imageView) {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.place_holder)
        }
        return false
    }
}
