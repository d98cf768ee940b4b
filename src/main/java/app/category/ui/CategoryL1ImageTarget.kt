package app.category.ui

import A2.i_2
import android.graphics.drawable.Drawable
import com.almedex.ceptesok.databinding.ItemCategoryListingL1Binding
import h2.a_2
import z2.f_2

class CategoryL1ImageTarget(
    val binding: ItemCategoryListingL1Binding
) : f_2<Drawable> {
    /**
     * On load, a leaves the view untouched. On failure, b puts the not-found placeholder on the
     * row's image.
     */
    override fun a(resource: Drawable?, model: Any, target: i_2, dataSource: a_2) {}

    override fun b(target: i_2) {
        binding.ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
    }
}
