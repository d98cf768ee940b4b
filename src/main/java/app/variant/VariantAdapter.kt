/*
 * Shows product variants in a RecyclerView, either as image tiles or as text labels, and styles
 * each one by whether it is the selected variant and whether it is out of stock. The view type
 * comes from the first item, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder applies selection and stock styling, then attaches a click listener built from
 * the adapter, holder and variant. selectedVariant and listener are set from outside, and a new
 * selection shows only once the affected rows are bound again.
 */
package app.variant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.LabelClickListener
import app.orders.ui.VariantSelectListener
import app.cart.LabelClickListener as VariantClickListener
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemVariantImageBinding
import com.almedex.ceptesok.databinding.ItemVariantLabelBinding
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.view.widget.LineDrawable

class VariantAdapter :
    ListAdapter<Variant, RecyclerView.ViewHolder>(VariantDiffCallback()) {

    /**
     * Compared with each bound variant using equals, so a row looks selected only when its variant
     * equals this value; null leaves every row unselected.
     */
    var selectedVariant: Variant? = null

    var listener: VariantSelectListener? = null

    // The first variant decides the view type for the whole list
    override fun getItemViewType(position: Int): Int = if (currentList[0].image?.imageUrl.isNullOrBlank().not()) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val variant = getItem(position)
        when (getItemViewType(position)) {
            0 -> {
                with((holder as ImageViewHolder).binding) {
                    // Requests the image resized to 180; a null image passes null to the loader.
                    ivProduct.loadImage(variant.image?.getResizableImageUrl(180))
                    if (variant == selectedVariant) vSelectedBg.setBackgroundResource(R.drawable.bg_variant_selected_image) else vSelectedBg.setBackgroundResource(R.drawable.bg_variant_deselected_image)
                    // Only an explicit false counts as out of stock, so hasStock null shows the
                    // variant as available.
                    ivOutOfStockIcon.visibility = if (variant.hasStock == false) View.VISIBLE else View.GONE
                    vOutOfStockProductImageOverlay.visibility = if (variant.hasStock == false) View.VISIBLE else View.GONE
                    root.setOnClickAction(VariantClickListener(adapter = this@VariantAdapter, holder = holder, item = variant))
                }
            }
            1 -> {
                with((holder as LabelViewHolder).binding) {
                    tvLabel.text = variant.label

                    val isVariantOutOfStock = variant.hasStock == false
                    val isVariantSelected = variant == selectedVariant

                    // Four styles come from two flags: selected and in stock, selected and out of
                    // stock, unselected and in stock, or unselected and out of stock.
                    when {
                        isVariantSelected && !isVariantOutOfStock -> {
                            tvLabel.setTextColor(tvLabel.context.getColor(R.color.t1))
                            flBg.setBackgroundResource(R.drawable.bg_variant_selected_label)
                        }

                        isVariantSelected && isVariantOutOfStock -> {
                            tvLabel.setTextColor(tvLabel.context.getColor(R.color.u2))
                            flBg.setBackgroundResource(R.drawable.bg_variant_out_of_stock_selected_label)
                        }

                        else -> {
                            if (!isVariantOutOfStock) {
                                tvLabel.setTextColor(tvLabel.context.getColor(R.color.t7))
                                flBg.setBackgroundResource(R.drawable.bg_variant_default_label)
                            } else {
                                tvLabel.setTextColor(tvLabel.context.getColor(R.color.u3))
                                flBg.setBackgroundResource(R.drawable.bg_variant_out_of_stock_label)
                            }
                        }
                    }

                    if (isVariantOutOfStock) {
                        // The strike line takes the same colour as the label text for this state,
                        // u2 when selected and u3 otherwise.
                        val colorStrokeThrough = if (variant == selectedVariant) R.color.u2 else R.color.u3
                        val colorInt = tvLabel.context.getColor(colorStrokeThrough)
                        val density = tvLabel.context.resources.displayMetrics.density
                        // The stroke width is 2dp in pixels; at density 3 that is 6px.
                        vStrikeThrough.background = LineDrawable(colorInt, 2f * density)
                        vStrikeThrough.visibility = View.VISIBLE
                    } else vStrikeThrough.visibility = View.GONE

                    root.setOnClickAction(
                        LabelClickListener(
                            adapter = this@VariantAdapter,
                            holder = holder,
                            item = variant
                        )
                    )
                    tvLabel.requestLayout()
                }
            }
            else -> return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemVariantImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageViewHolder(binding)
            }
            1 -> {
                val binding = ItemVariantLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LabelViewHolder(binding)
            }
            else -> throw IllegalStateException("item type not found")
        }
    }

    class ImageViewHolder(val binding: ItemVariantImageBinding) : RecyclerView.ViewHolder(binding.root)

    class LabelViewHolder(val binding: ItemVariantLabelBinding) : RecyclerView.ViewHolder(binding.root)
    class VariantDiffCallback : DiffUtil.ItemCallback<Variant>() {
        /**
         * Both checks always return false, so DiffUtil treats each submitted list as all-new items
         * and rebinds every row.
         */
        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean = false

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean = false
    }
}
