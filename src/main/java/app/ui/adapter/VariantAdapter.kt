/*
 * Shows product variants either as image tiles or as text labels, highlighting selectedVariant and
 * marking variants that are out of stock. The first item picks the layout for the whole list: if
 * it has a non-blank image URL, every row uses the image layout, and otherwise every row uses the
 * label layout. In both layouts a tap passes the row's variant to variantSelectionListener.
 * Because the diff callback never matches items, each submitted list rebinds every row and reads
 * selectedVariant again.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.VariantSelectListener
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemVariantImageBinding
import com.almedex.ceptesok.databinding.ItemVariantLabelBinding
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.view.widget.LineDrawable
import g2m.model.entity.toG2MImage

class VariantAdapter : ListAdapter<Variant, RecyclerView.ViewHolder>(VariantDiffCallback()) {

    class VariantImageViewHolder(val binding: ItemVariantImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VariantLabelViewHolder(val binding: ItemVariantLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks always return false, so DiffUtil pairs no old row with a new one and treats each
     * submitted list as fully replaced.
     */
    class VariantDiffCallback : DiffUtil.ItemCallback<Variant>() {

        override fun areItemsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Variant, newItem: Variant): Boolean {
            return false
        }
    }

    /**
     * Compared with == against each bound variant, and read only while binding.
     */
    var selectedVariant: Variant? = null

    var variantSelectionListener: ((Variant) -> Unit)? = null

    // View type 0 shows image variants, 1 shows label variants; decided by the first item
    override fun getItemViewType(position: Int): Int {
        // currentList[0] exists here because RecyclerView asks for a view type only for a position
        // inside a non-empty list. A null image or URL counts as empty and gives type 1.
        val isImageUrlNotEmpty = currentList[0].image?.imageUrl?.isNotBlank() ?: false
        return if (isImageUrlNotEmpty) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns only 0 or 1, so the throwing branch is not reached through this
        // adapter.
        return when (viewType) {
            0 -> {
                val binding = ItemVariantImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VariantImageViewHolder(binding)
            }
            1 -> {
                val binding = ItemVariantLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VariantLabelViewHolder(binding)
            }
            else -> throw IllegalStateException("item type not found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // The view type is worked out again from the first item; the casts below hold because
        // holders are created for this same value.
        when (getItemViewType(position)) {
            0 -> {
                val mHolder = holder as VariantImageViewHolder
                with(mHolder.binding) {
                    // Image tiles request the image resized to 180 and switch the background
                    // between the selected one and a transparent one.
                    ivProduct.loadImage(model.image?.toG2MImage()?.getResizableImageUrl(180))
                    if (model == selectedVariant) {
                        vSelectedBg.setBackgroundResource(R.drawable.bg_variant_selected)
                    } else {
                        vSelectedBg.setBackgroundResource(R.drawable.bg_transparent_image_view)
                    }
                    // Only an explicit false counts as out of stock, so a variant whose hasStock
                    // is null is shown as in stock.
                    ivOutOfStockIcon.isVisible = model.hasStock == false
                    vOutOfStockProductImageOverlay.isVisible = model.hasStock == false
                    root.setOnClickAction { variantSelectionListener?.invoke(model) }
                }
            }
            1 -> {
                val mHolder = holder as VariantLabelViewHolder
                with(mHolder.binding) {
                    tvLabel.text = model.label
                    val isOutOfStock = model.hasStock == false
                    val isNewVariant = model == selectedVariant
                    // Selection and stock together pick one of four label backgrounds: selected
                    // and out of stock, selected with stock, unselected and out of stock, or
                    // unselected with stock.
                    when {
                        isNewVariant -> {
                            when {
                                isOutOfStock -> {
                                    com.huawei.hms.maps.a_2.p(tvLabel, R.color.white)
                                    flBg.setBackgroundResource(R.drawable.bg_variant_selected_label_out_of_stock)
                                }
                                else -> {
                                    com.huawei.hms.maps.a_2.p(tvLabel, R.color.green_04)
                                    flBg.setBackgroundResource(R.drawable.bg_variant_selected_label_with_stock)
                                }
                            }
                        }
                        else -> {
                            when {
                                isOutOfStock -> {
                                    com.huawei.hms.maps.a_2.p(tvLabel, R.color.gray_04_60)
                                    flBg.setBackgroundResource(R.drawable.bg_variant_not_selected_label_out_of_stock)
                                }
                                else -> {
                                    com.huawei.hms.maps.a_2.p(tvLabel, R.color.gray_04_80)
                                    flBg.setBackgroundResource(R.drawable.bg_variant_not_selected_label_with_stock)
                                }
                            }
                        }
                    }
                    // Out-of-stock labels get a strike-through line, white on the selected variant
                    // and gray otherwise. In-stock rows hide the line, so a recycled row does not
                    // keep an old one.
                    if (isOutOfStock) {
                        val lineColor =
                            if (model == selectedVariant) {
                                tvLabel.context.getColor(R.color.white)
                            } else {
                                tvLabel.context.getColor(R.color.gray_04_60)
                            }
                        val strikeDrawable =
                            LineDrawable(lineColor, tvLabel.context.resources.displayMetrics.density * 2)
                        vStrikeThrough.background = strikeDrawable
                        vStrikeThrough.visibility = View.VISIBLE
                    } else {
                        vStrikeThrough.visibility = View.GONE
                    }
                    // Taps work as they do on image tiles, and the listener is read at tap time.
                    root.setOnClickAction { variantSelectionListener?.invoke(model) }
                    // Asks for a new layout pass after the text and backgrounds of a possibly
                    // recycled row have changed.
                    tvLabel.requestLayout()
                }
            }
        }
    }

}
