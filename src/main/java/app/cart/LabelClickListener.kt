package app.cart

import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryL1Adapter
import app.variant.VariantAdapter
import com.almedex.ceptesok.model.entity.CategoryTrees
import com.almedex.ceptesok.model.entity.Variant

/**
 * Row click of a variant label (kind 0, [VariantAdapter]) or of a level-1 category (kind 1,
 * [CategoryL1Adapter], which also moves its selection to the clicked row).
 */
class LabelClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val holder: RecyclerView.ViewHolder,
    val item: Any,
    val kind: Int = 0,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (adapter as CategoryL1Adapter).run {
                selectedPosition = holder.bindingAdapterPosition
                notifyDataSetChanged()
                listener?.invoke(item as CategoryTrees)
            }
            else -> (adapter as VariantAdapter).listener?.invoke(item as Variant)
        }
    }
}
