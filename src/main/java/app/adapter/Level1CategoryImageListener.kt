package app.adapter

import android.graphics.drawable.Drawable
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemDashboardLevel1CategoryBinding

/**
 * b shows the placeholder. a does nothing and leaves the image as delivered.
 */
class Level1CategoryImageListener(val binding: ItemDashboardLevel1CategoryBinding)  : z2.f_2<Drawable> {
    override fun b(
        target: A2.i_2<Drawable>
    ) {
        binding.ivCategory.setImageResource(R.drawable.placeholder_category)
    }

    override fun a(
        resource: Drawable?,
        model: Any,
        target: A2.i_2<Drawable>,
        dataSource: h2.a_2
    ) {
    }
}
