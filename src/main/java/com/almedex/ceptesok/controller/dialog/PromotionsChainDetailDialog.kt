/*
 * Shows a promotion chain's title and detail text in a wide dialog that either the close icon or
 * the OK button dismisses.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BaseActivity
import app.actions.WideDialogFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.DialogPromotionsChainDetailBinding
import com.almedex.ceptesok.model.response.GetPromotionsChainResponse

class PromotionsChainDetailDialog : WideDialogFragment<DialogPromotionsChainDetailBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * The response is stored on the new instance before show, so prepareUI has it when the
         * content is filled in.
         */
        fun show(
            activity: BaseActivity<*>,
            promotionsChainResponse: GetPromotionsChainResponse
        ) {
            val promotionsChainDetailDialog =
                PromotionsChainDetailDialog()
            promotionsChainDetailDialog.mPromotionsChainResponse = promotionsChainResponse
            promotionsChainDetailDialog.show(activity)
        }
    }

    private var mPromotionsChainResponse: GetPromotionsChainResponse? = null

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
        binding.tvOkButton.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()
        setupContent()
    }

    private fun setupContent() {
        // With no response, the title and detail views keep whatever the layout defines.
        val promotionsChainResponse = mPromotionsChainResponse ?: return
        binding.tvCampaignTitle.text = promotionsChainResponse.getTitle()
        binding.tvCampaignDetail.text = promotionsChainResponse.getDetail()
    }

    override fun onClick(v: View?) {
        if (v == binding.ivClose || v == binding.tvOkButton) {
            dismiss()
        }
    }
}
