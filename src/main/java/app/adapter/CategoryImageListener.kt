package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.almedex.ceptesok.R

/**
 * a makes the image visible. b falls back to the placeholder drawn FIT_CENTER, matching
 * CategoryAdapter2's no-URL branch.
 */
class CategoryImageListener(val imageView: ImageView) :
    z2.f_2<Drawable> {

    override fun a(
        resource: Drawable?,
        model: Any,
        target: A2.i_2<Drawable>,
        dataSource: h2.a_2,
    ) {
        imageView.visibility = View.VISIBLE
    }

    override fun b(
        target: A2.i_2<Drawable>
    ) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(R.drawable.placeholder_category)
    }
}
