/*
 * Shows a bottom sheet that lists promotion details sorted by their order field. The companion
 * show function stores the list in the fragment arguments as a Serializable under a generated key
 * and shows the sheet. assignObjects reads the list back and creates the adapter, and prepareUI
 * sorts the list and submits it. The close icon dismisses the sheet.
 */
package com.almedex.ceptesok.controller.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.BaseActivity
import app.actions.BasePage
import app.actions.BottomSheetFragment
import app.adapter.PromotionDetailAdapter
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetCampaignInfoBinding
import com.almedex.ceptesok.model.entity.PromotionDetail
import java.io.Serializable

class CampaignInfoBottomSheet : BottomSheetFragment<BottomSheetCampaignInfoBinding>(),
    View.OnClickListener {

    private var mAdapter: PromotionDetailAdapter? = null

    private var mPromotionDetails: List<PromotionDetail>? = null

    override fun assignObjects() {
        super.assignObjects()

        mAdapter = PromotionDetailAdapter(PromotionDetailAdapter.DiffCallback())

        val key = EXTRA_CAMPAIGN_LIST
        var serializable: Serializable? = null
        // If arguments is null or lacks the key, serializable stays null, and so does
        // mPromotionDetails.
        if (arguments?.containsKey(key) == true) {
            arguments?.let {
                // The typed getSerializable overload is only available from API 33 on.
                serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(key, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(key)
                }
            }
        }

        // The unchecked cast does not check the elements at runtime; it relies on show having
        // stored a List<PromotionDetail>.
        @Suppress("UNCHECKED_CAST")
        mPromotionDetails = serializable as List<PromotionDetail>?
    }

    override fun onClick(v: View?) {

        if (v == binding.ivClose) {
            dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            recyclerView.adapter = mAdapter
            recyclerView.itemAnimator = null
        }

        // sortedBy is stable, so orders 2, 1, 2 become 1, 2, 2 with both 2s in their original
        // order; a null list gives null here.
        val sortedByOrder =
            mPromotionDetails?.sortedBy {
                it.order
            }

        mAdapter?.submitList(sortedByOrder)
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setOnClick(this)
    }

    companion object {

        /**
         * Created once with the companion object, so show and assignObjects read and write the
         * same key.
         */
        private val EXTRA_CAMPAIGN_LIST = BasePage.Ids.nextExtraKey()

        fun show(
            activity: BaseActivity<*>,
            promotionDetails: List<PromotionDetail>,
        ): CampaignInfoBottomSheet {

            return CampaignInfoBottomSheet().apply {

                arguments = Bundle().apply {

                    // The cast throws ClassCastException if the List implementation passed in is
                    // not Serializable.
                    putSerializable(EXTRA_CAMPAIGN_LIST, promotionDetails as Serializable)
                }

                // The arguments are set before the sheet is shown, so assignObjects can find them.
                show(activity)
            }
        }
    }
}
