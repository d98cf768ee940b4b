package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.almedex.ceptesok.R
import imageload.ImageLoadListener
import imagesource.ImageDataSource
import imagetarget.ImageTarget

/**
 * Falls back to the placeholder whenever a load is cleared.
 */
class CategoryImageListener(private val imageView: ImageView) : ImageLoadListener<Drawable> {
    override fun onLoadCleared(target: ImageTarget<Drawable>) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(R.drawable.no_photo)
    }

    /**
     * Only makes the view visible. The scale type is left as it was.
     */
    override fun onResourceReady(resource: Drawable?, model: Any, target: ImageTarget<Drawable>, dataSource: ImageDataSource) {
        imageView.visibility = View.VISIBLE
    }
}
