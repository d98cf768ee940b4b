/*
 * Shows the sort options from a caller-supplied SortOptionsManager in a bottom sheet list. Picking
 * one marks it as the only selected option, notifies the manager's onSortChanged callback and
 * closes the sheet. assignObjects must run before prepareUI, because it creates the adapter and
 * reads the options list that prepareUI submits.
 */
package com.almedex.ceptesok.controller.dialog

import app.callback.DispatchingCallback
import android.view.View
import app.actions.BottomSheetFragment
import g2m.G2MAnalyticsTracker
import app.repository.AnalyticsTracker
import app.checkout.SortOptionsManager
import app.ui.util.setOnClick
import com.almedex.ceptesok.App
import com.almedex.ceptesok.databinding.BottomSheetProductListSortBinding
import com.almedex.ceptesok.model.entity.SortOptionTypes
import com.almedex.ceptesok.model.enum_.AppType
import product.listing.adapter.SortOptionAdapter

class ProductListSortBottomSheet :
    BottomSheetFragment<BottomSheetProductListSortBinding>(),
    View.OnClickListener {

    /**
     * Must be set through setSortManagerInstance before the sheet is shown. assignObjects reads
     * its options.
     */
    private lateinit var mSortManagerInstance: SortOptionsManager

    private lateinit var mSortOptions: List<SortOptionTypes>

    private var mAdapter: SortOptionAdapter? = null

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.rvSortOptions.adapter = mAdapter
        // With no item animator, changes in the selection list are drawn without item animations.
        binding.rvSortOptions.itemAnimator = null
        mAdapter?.submitList(mSortOptions)
    }

    override fun assignObjects() {
        super.assignObjects()
        // The adapter hands back the tapped item untyped. The cast throws if it is not a
        // SortOptionTypes.
        mAdapter = SortOptionAdapter(SortOptionAdapter.SortDiffCallback()).apply {
            sortListener = DispatchingCallback { onSortItemSelected((it as SortOptionTypes).type.id) }
        }
        mSortOptions = mSortManagerInstance.options
    }

    fun setSortManagerInstance(instance: SortOptionsManager): ProductListSortBottomSheet {
        mSortManagerInstance = instance
        return this@ProductListSortBottomSheet
    }

    private fun onSortItemSelected(productSortType: Int) {
        val sortManager = mSortManagerInstance
        // Every option is re-marked. With ids 1, 2 and 3 and a pick of 2, only option 2 ends up
        // selected. An id with no match leaves none selected.
        sortManager.options.forEach { it.isSelected = it.type.id == productSortType }
        // The callback is optional. With it null, the selection still changes and the sheet still
        // closes.
        sortManager.onSortChanged?.invoke()
        dismiss()
    }

    override fun onClick(v: View?) {
        if (v == binding.ivClose) {
            dismiss()
        }
    }

    override fun onResumed() {
        super.onResumed()
        if (App.instance.appType == AppType.G2M) {
            G2MAnalyticsTracker.instance.trackScreenView(
                ProductListSortBottomSheet::class.java.name,
                null
            )
        } else {
            AnalyticsTracker.instance.trackScreenView(
                ProductListSortBottomSheet::class.java.name,
                null
            )
        }
    }
}
