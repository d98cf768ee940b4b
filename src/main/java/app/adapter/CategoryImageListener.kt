/*
 * A Glide request listener bound to one ImageView; CategoryAdapter2 attaches a new one to each
 * image request.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.almedex.ceptesok.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * onResourceReady makes the image visible. onLoadFailed falls back to the placeholder drawn
 * FIT_CENTER, matching CategoryAdapter2's no-URL branch.
 */
class CategoryImageListener(val imageView: ImageView) :
    RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        imageView.visibility = View.VISIBLE
        // Returning false lets Glide still put the loaded drawable into the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(R.drawable.placeholder_category)
        // Returning true marks the failure as handled, so Glide does not pass it on to the target
        // and the placeholder set here stays.
        return true
    }
}
