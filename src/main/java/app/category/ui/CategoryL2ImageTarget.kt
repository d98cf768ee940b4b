package app.category.ui

import A2.i_2
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import h2.a_2
import z2.f_2

class CategoryL2ImageTarget(
    val imageView: ImageView
) : f_2<Drawable> {
    /**
     * Makes the image visible whenever a load reports success.
     */
    override fun a(resource: Drawable?, model: Any, target: i_2, dataSource: a_2) {
        imageView.visibility = View.VISIBLE
    }

    /**
     * Failure switches to FIT_CENTER, so the placeholder scales the same way as in the adapter's
     * no-URL branch.
     */
    override fun b(target: i_2) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
    }
}
