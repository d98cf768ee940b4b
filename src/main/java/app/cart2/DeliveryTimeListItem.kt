/*
 * A selectable row for one delivery time slot. The caller sets deliveryTime and a selection
 * callback, and updateView restyles the row from the slot's availability, activity, fee,
 * opportunity flag and selection. updateView runs when the layout is ready. Nothing here watches
 * the deliveryTime field, so a new slot is shown only after updateView is called again. Taps on
 * the row or its selection icon report the slot to the callback. The row never marks the slot
 * selected itself.
 */
package app.cart2

import android.content.Context
import android.view.View
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutChooseDeliveryTimeListItemBinding
import com.almedex.ceptesok.model.entity.DeliveryTime
import java.math.BigDecimal

class DeliveryTimeListItem(context: Context) : BaseLayout<LayoutChooseDeliveryTimeListItemBinding>(context), View.OnClickListener {

    var deliveryTime: DeliveryTime? = null

    private var timeSelectedAction: ((deliveryTime: DeliveryTime) -> Unit)? = null

    /**
     * The row and the icon both route here. A null deliveryTime or an already-selected slot
     * produces no callback, so repeated taps on the chosen slot are ignored.
     */
    override fun onClick(view: View?) {

        when (view) {
            binding.root,
            binding.ivSelection -> {

                deliveryTime?.also {
                    if (!it.isSelected) {
                        timeSelectedAction?.invoke(it)
                    }
                }
            }
        }
    }

    /**
     * Only one action is kept, and a later call replaces the earlier one.
     */
    fun setDeliveryTimeSelectedAction(action: (deliveryTime: DeliveryTime) -> Unit) {
        timeSelectedAction = action
    }

    override fun onLayoutReady() {
        updateView()
    }

    override fun onSetupViews() {
        binding.ivSelection.setOnClick(this)
        binding.root.setOnClick(this)
    }

    /**
     * Styling happens in two passes. The first when picks a base look by priority: unavailable,
     * then inactive, then normal. The selection block afterwards overrides background, icon and
     * time colour, so a selected slot shows blue even if the first pass greyed it.
     */
    fun updateView() = binding.run {
        tvTime.text = deliveryTime?.slotTime

        // A null deliveryTime matches neither false check, so it falls through to the normal
        // branch with empty fee text and null time text.
        when {
            // Unavailable wins over inactive, and only this case shows the description text.
            deliveryTime?.available == false -> {
                tvDescription.setVisible()
                tvDeliveryFee.setGone()
                tvOpportunity.setGone()
                tvTime.setTextColor(context.getColor(R.color.beva_grey_web_disabled))
                ivSelection.isEnabled = false
                root.isEnabled = false
                llRoot.background = context.getDrawable(R.drawable.shape_round_light_grey_rect)
                ivSelection.setImageDrawable(context.getDrawable(R.drawable.ic_rb_unchecked_disabled))
            }
            deliveryTime?.active == false -> {
                tvDescription.setGone()
                tvDeliveryFee.setGone()
                tvOpportunity.setGone()
                tvTime.setTextColor(context.getColor(R.color.beva_grey_web_disabled))
                ivSelection.isEnabled = false
                root.isEnabled = false
                llRoot.background = context.getDrawable(R.drawable.shape_round_light_grey_rect)
                ivSelection.setImageDrawable(context.getDrawable(R.drawable.ic_rb_unchecked_disabled))
            }
            else -> {
                tvDescription.setGone()

                val deliveryFeeBalance = deliveryTime?.slotDeliveryFee

                // A positive fee shows its priceText and exactly zero shows the free label. A
                // missing fee, a missing value or a negative value leaves the text empty, but the
                // view still stays visible. compareTo ignores scale, so a value of 0.00 counts as
                // zero and gets the free label.
                when {
                    (deliveryFeeBalance?.value != null) && (deliveryFeeBalance.value.compareTo(BigDecimal.valueOf(0.0)) > 0) -> {
                        tvDeliveryFee.text = deliveryFeeBalance.priceText
                    }
                    (deliveryFeeBalance?.value != null) && (deliveryFeeBalance.value.compareTo(BigDecimal.valueOf(0.0)) == 0) -> {
                        tvDeliveryFee.text = getString(R.string.label_free)
                    }
                    else -> {
                        tvDeliveryFee.text = ""
                    }
                }

                tvDeliveryFee.setVisible()

                // The opportunity label is shown only when the flag is true; false or null hides
                // it.
                if (deliveryTime?.opportunity == true) {
                    tvOpportunity.setVisible()
                } else {
                    tvOpportunity.setGone()
                }

                tvTime.setTextColor(context.getColor(R.color.beva_dark_grey))
                llRoot.background = context.getDrawable(R.drawable.shape_round_grey_rect)
                ivSelection.setImageDrawable(context.getDrawable(R.drawable.ic_rb_unchecked_default))
                ivSelection.isEnabled = true
                root.isEnabled = true
            }
        }

        // Selection changes only colours and icon, and the enabled flags keep what the first pass
        // set. For an unselected slot that is both available and active, the else branch reapplies
        // the normal look. When either flag is null, the first pass's result stands.
        if (deliveryTime?.isSelected == true) {
            llRoot.background = context.getDrawable(R.drawable.shape_round_beva_blue_rect)
            ivSelection.setImageDrawable(context.getDrawable(R.drawable.ic_rb_checked))
            tvTime.setTextColor(context.getColor(R.color.beva_blue))
        } else if ((deliveryTime?.available == true) && (deliveryTime?.active == true)) {
            tvDescription.setGone()
            tvTime.setTextColor(context.getColor(R.color.beva_dark_grey))
            llRoot.background = context.getDrawable(R.drawable.shape_round_grey_rect)
            ivSelection.setImageDrawable(context.getDrawable(R.drawable.ic_rb_unchecked_default))
            ivSelection.isEnabled = true
            root.isEnabled = true
        }
    }


}
