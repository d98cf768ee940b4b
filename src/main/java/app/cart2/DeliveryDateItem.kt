/*
 * Shows one date tab of the delivery time chooser and passes a tap on it to a callback set by the
 * owner. The setter rebinds only after inflation; earlier values are bound by onLayoutReady. The
 * tab's look depends on whether the date has free slots and whether it is expanded.
 */
package app.cart2

import android.content.Context
import android.view.View
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutChooseDeliveryDateTabItemBinding
import com.almedex.ceptesok.model.entity.DeliveryDate

/**
 * A view that shows a delivery date tab item.
 */
class DeliveryDateItem(context: Context): BaseLayout<LayoutChooseDeliveryDateTabItemBinding>(context), View.OnClickListener {
    var deliveryDate: DeliveryDate? = null
        set(value) {
            field = value
            if (inflated) {
                bindDate()
            }
        }

    /**
     * Stays null until setTabSelectedAction is called, and clicks until then do nothing.
     */
    private var tabSelectedAction: ((DeliveryDate) -> Unit)? = null

    fun setTabSelectedAction(action: (DeliveryDate) -> Unit) {
        tabSelectedAction = action
    }

    override fun onLayoutReady() {
        bindDate()
    }

    override fun onSetupViews() {
        binding.root.setOnClick(this@DeliveryDateItem)
    }

    override fun onClick(v: View?) {
        if (v == binding.root) {
            deliveryDate?.let {
                tabSelectedAction?.invoke(it)
            }
        }
    }

    fun bindDate() {
        with(binding) {
            deliveryDate?.let {
                // For header "A B C", title becomes "A" and subtitle "B C". A null header becomes
                // "", which splits into one part, so both texts are empty.
                val date = it.dateHeader ?: ""
                // The header is split at the first space into title and subtitle
                val days = date.split(" ", limit = 2)
                if (days.size >= 2) {
                    tvDateTitle.text = days[0]
                    tvDateSubtitle.text = days[1]
                } else {
                    tvDateTitle.text = date
                    tvDateSubtitle.text = ""
                }
                // A date with zero selectable slots disables the root, so a tap doesn't call
                // onClick and the callback never receives it.
                if (it.selectableSlotCount == 0) {
                    llRoot.background = context.getDrawable(R.drawable.background_berry_red_4dp_curved)
                    tvDateTitle.setTextColor (context.getColor(R.color.growth_green))
                    tvDateSubtitle.setTextColor (context.getColor(R.color.growth_green))
                    root.isEnabled = false
                } else {
                    if (it.isExpanded) {
                        llRoot.background = context.getDrawable(R.drawable.background_gradient_purple_4dp_curved)
                        tvDateTitle.setTextColor (context.getColor(R.color.white))
                        tvDateSubtitle.setTextColor (context.getColor(R.color.white))
                        root.isEnabled = true
                    } else {
                        llRoot.background = context.getDrawable(R.drawable.background_black_lilac_faded_4dp_curved)
                        tvDateTitle.setTextColor(context.getColor(R.color.black_lilac))
                        tvDateSubtitle.setTextColor(context.getColor(R.color.black_lilac))
                        root.isEnabled = true
                    }
                }
            }
        }
    }
}
