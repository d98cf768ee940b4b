/*
 * Reacts to Glide results for a category image. On failure it puts no_photo into the view scaled
 * to fit and reports the failure as handled. On success it only makes the view visible and leaves
 * displaying the image to Glide.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.almedex.ceptesok.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Falls back to the placeholder whenever a load fails.
 */
class CategoryImageListener(private val imageView: ImageView) : RequestListener<Drawable> {
    /**
     * Returning true tells Glide the failure is handled, so it does not apply its own error
     * handling to the target after no_photo is set here.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(R.drawable.no_photo)
        return true
    }

    /**
     * Returning false lets Glide put the resource into the target as usual.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        imageView.visibility = View.VISIBLE
        return false
    }
}
