/*
 * Runs a filter picker in a bottom sheet that swaps between the main facet list and a per-facet
 * sub-option page inside one child container. The caller supplies a ProductListFilterManager and,
 * optionally, a starting facet through the chained setters before showing the sheet. Child pages
 * report back through ProductListFilterListener. Applying commits the manager's choices. Any other
 * dismissal calls resetTemp so pending edits are dropped.
 */
package com.almedex.ceptesok.controller.dialog

import android.content.DialogInterface
import android.view.View
import app.actions.BottomSheetFragment
import g2m.G2MAnalyticsTracker
import app.repository.AnalyticsTracker
import app.ui.util.setOnClick
import androidx.fragment.app.Fragment
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFilterFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFilterSubOptionFragment
import com.almedex.ceptesok.databinding.BottomSheetProductListFilterBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FilterFacet
import com.almedex.ceptesok.model.enum_.AppType

class ProductListFilterBottomSheet :
    BottomSheetFragment<BottomSheetProductListFilterBinding>(),
    ProductListFilterListener,
    View.OnClickListener {

    companion object

    /**
     * Must be set with setFilterManagerInstance before the sheet builds its UI. The field is
     * lateinit, so prepareUI would throw otherwise.
     */
    private lateinit var mFilterManagerInstance: ProductListFilterManager

    /**
     * Holds a facet to act on once when the UI is first built. It is cleared after use so a later
     * prepareUI does not replay it.
     */
    private var mInitialFilterFacet: FilterFacet? = null

    /**
     * Stays true unless filterApplied runs. It decides whether onDismiss discards temporary
     * selections.
     */
    private var mShouldCallCancelActionWhenDismissed = true

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
    }

    override fun getBottomSheetHeightRatio(): Float? = 0.88f

    override fun prepareUI() {
        super.prepareUI()
        // The main list always loads first, so an opened sub-option page has it to pop back to.
        setFragmentToUI(ProductListFilterFragment.newInstance(mFilterManagerInstance, this))
        mInitialFilterFacet?.let {
            // A toggle facet has no sub-options, so its selection is flipped at once. For example,
            // unselected becomes selected. Any other facet opens its sub-option page.
            if (it.toggle == true) {
                val selected = mFilterManagerInstance.isSelected(it)
                mFilterManagerInstance.updateFacetValue(it, !selected)
            } else {
                mainFilterClicked(it)
            }
            // Cleared only after mainFilterClicked has run, so that call still sees the starting
            // facet.
            mInitialFilterFacet = null
        }
    }

    override fun mainFilterClicked(filterFacet: FilterFacet) {
        // The flag is true only when opening the starting facet from prepareUI, because the field
        // is cleared right after. A facet tapped later by the user always gets false.
        val initialFilterFacet = mInitialFilterFacet
        val isShowingSelected = initialFilterFacet != null && initialFilterFacet == filterFacet
        setFragmentToUI(
            ProductListFilterSubOptionFragment.newInstance(
                filterFacet,
                mFilterManagerInstance,
                isShowingSelected
            )
        )
    }

    private fun setFragmentToUI(fragment: Fragment) {
        with(childFragmentManager.beginTransaction()) {
            // Anim resources for enter, exit, pop enter and pop exit
            setCustomAnimations(com.almedex.ceptesok.R.anim.filter_enter_from_right, com.almedex.ceptesok.R.anim.filter_exit_to_left, com.almedex.ceptesok.R.anim.filter_pop_enter_from_left, com.almedex.ceptesok.R.anim.filter_pop_exit_to_right)
            replace(binding.flFilterFragmentContainer.id, fragment)
            // A sub-option page goes on the back stack, so its back and apply buttons return to the
            // main list. State loss is allowed, so a commit after state is saved does not throw.
            if (fragment is ProductListFilterSubOptionFragment) addToBackStack(null) else disallowAddToBackStack()
            commitAllowingStateLoss()
        }
    }

    /**
     * The flag must be cleared before dismiss. onDismiss would otherwise call resetTemp and undo
     * the filter just applied.
     */
    override fun filterApplied() {
        mShouldCallCancelActionWhenDismissed = false

        mFilterManagerInstance.applyFilter()

        dismiss()
    }

    /**
     * Closing with the close button or any other way except applying lands here with the flag
     * still true, and the temporary selections are reset.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mShouldCallCancelActionWhenDismissed) {
            mFilterManagerInstance.resetTemp()
        }
    }

    /**
     * Returns this sheet so the setters can be chained before showing.
     */
    fun setFilterManagerInstance(instance: ProductListFilterManager): ProductListFilterBottomSheet {
        mFilterManagerInstance = instance
        return this@ProductListFilterBottomSheet
    }

    fun setInitialFilterFacet(facet: FilterFacet): ProductListFilterBottomSheet {
        mInitialFilterFacet = facet
        return this@ProductListFilterBottomSheet
    }

    override fun onClick(v: View?) {
        if (v == binding.ivClose) {
            dismiss()
        }
    }

    override fun onResumed() {
        super.onResumed()
        // G2M builds report the screen to their own tracker, and all other app types use the
        // general tracker.
        if (App.instance.appType == AppType.G2M) {
            G2MAnalyticsTracker.instance.trackScreenView(
                ProductListFilterBottomSheet::class.java.name,
                null
            )
        } else {
            AnalyticsTracker.instance.trackScreenView(
                ProductListFilterBottomSheet::class.java.name,
                null
            )
        }
    }
}
