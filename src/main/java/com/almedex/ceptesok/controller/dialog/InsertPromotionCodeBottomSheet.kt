package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BottomSheetFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetInsertPromotionCodeBinding
import com.almedex.ceptesok.view.layout.DigitalCodeLayout
import com.almedex.ceptesok.view.layout.InsertPromotionCodeLayout

class InsertPromotionCodeBottomSheet : BottomSheetFragment<BottomSheetInsertPromotionCodeBinding>(),
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (v == binding.ivClose) {
            dismiss()
        }
    }

    /**
     * Closes the sheet when the promotion layout reports an applied coupon or a digital code balance is
     * used. All other events go only to the base class.
     */
    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)
        when (event) {
            InsertPromotionCodeLayout.ACTION_COUPON_APPLIED -> {
                dismiss()
            }
            DigitalCodeLayout.useBalanceEventId -> {
                dismiss()
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.ivClose, this)
    }
}
