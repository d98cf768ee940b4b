/*
 * Shows the product list filter screen, built from a filter manager and a listener passed in the
 * fragment arguments. assignObjects reads both and builds two adapters that share the manager, so
 * it must run before prepareUI and refreshUI, which use those lateinit fields. On each resume the
 * lists are refilled from the manager's facets. Toggle rows flip their selection in the manager
 * right away, while other facet clicks go to the listener. Clear empties the temporary selections
 * and redraws, and Apply only notifies the listener.
 */
package com.almedex.ceptesok.controller.fragment.productlist

import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.BasePage.Ids
import app.actions.SimpleBaseFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.controller.dialog.ProductListFilterListener
import com.almedex.ceptesok.databinding.FragmentProductListFilterBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FilterFacet
import product.listing.adapter.FilterFacetAdapter
import product.listing.adapter.FilterToggleAdapter

class ProductListFilterFragment : SimpleBaseFragment<FragmentProductListFilterBinding>(), View.OnClickListener {

    companion object {
        /**
         * Forwards a facet click to the fragment's private listener, so outside callers can
         * trigger it without access to that field.
         */
        @JvmStatic fun mainFilterClicked(fragment: ProductListFilterFragment, filterFacet: FilterFacet) = fragment.mFilterListener.mainFilterClicked(filterFacet)

        /**
         * These keys are taken from Ids.nextExtraKey when the companion loads, and both
         * newInstance and assignObjects read these same values.
         */
        private val EXTRA_FILTER_MANAGER_INSTANCE = Ids.nextExtraKey()
        private val EXTRA_FILTER_LISTENER = Ids.nextExtraKey()

        /**
         * Both objects must be Serializable because they are stored with putSerializable.
         */
        fun newInstance(filterManagerInstance: ProductListFilterManager, filterListener: ProductListFilterListener): ProductListFilterFragment {
            val fragment = ProductListFilterFragment()
            val arguments = Bundle()
            arguments.putSerializable(EXTRA_FILTER_MANAGER_INSTANCE, filterManagerInstance)
            arguments.putSerializable(EXTRA_FILTER_LISTENER, filterListener)
            fragment.arguments = arguments
            return fragment
        }
    }

    //region Adapters
    private lateinit var mAdapter: FilterFacetAdapter
    private lateinit var mToggleAdapter: FilterToggleAdapter
    //endregion

    private lateinit var mFilterManagerInstance: ProductListFilterManager
    private lateinit var mFilterListener: ProductListFilterListener

    override fun assignObjects() {
        super.assignObjects()

        // Bundle.getSerializable(String, Class) is only available from API 33
        mFilterManagerInstance = (if (arguments?.containsKey(EXTRA_FILTER_MANAGER_INSTANCE) == true) {
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(EXTRA_FILTER_MANAGER_INSTANCE, ProductListFilterManager::class.java)
                else it.getSerializable(EXTRA_FILTER_MANAGER_INSTANCE) as? ProductListFilterManager
            }
        } else null)!!
        mFilterListener = (if (arguments?.containsKey(EXTRA_FILTER_LISTENER) == true) {
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(EXTRA_FILTER_LISTENER, ProductListFilterListener::class.java)
                else it.getSerializable(EXTRA_FILTER_LISTENER) as? ProductListFilterListener
            }
        } else null)!!

        mAdapter =
            FilterFacetAdapter(FilterFacetAdapter.FilterFacetDiffCallback()).apply {
                filterManager = mFilterManagerInstance
                optionListener = { mFilterListener.mainFilterClicked(it) }
            }

        mToggleAdapter =
            FilterToggleAdapter(FilterToggleAdapter.ToggleDiffCallback()).apply {
                filterManager = mFilterManagerInstance
                // Stores the inverse of the current selection, so a selected facet becomes
                // unselected, then resubmits toggleFacets so the toggle list redraws.
                toggleListener = { filterFacet ->
                    val isSelected = mFilterManagerInstance.isSelected(filterFacet)
                    mFilterManagerInstance.updateFacetValue(filterFacet, !isSelected)
                    mToggleAdapter.submitList(mFilterManagerInstance.facets?.toggleFacets)
                }
            }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.rvFilterOptionList.adapter = mAdapter
        binding.rvFilterOptionList.itemAnimator = null

        binding.rvFilterToggleOption.adapter = mToggleAdapter
        binding.rvFilterToggleOption.itemAnimator = null
    }

    private fun refreshUI() {
        // Clear is visible when either temporary set holds at least one entry; for example, one
        // attribute option with no plain options still shows it.
        binding.tvClear.visibility =
            if ((mFilterManagerInstance.tempOptions.size > 0) || (mFilterManagerInstance.tempAttributeOptions.size > 0)) View.VISIBLE else View.GONE

        // Plain filter facets come first, followed by attribute facets, and any list that is null
        // is skipped.
        val facets: MutableList<FilterFacet> = ArrayList<FilterFacet>()
        val filterFacets = mFilterManagerInstance.facets?.filterFacets
        if (filterFacets != null) facets.addAll(filterFacets)

        val attributeFilterFacets = mFilterManagerInstance.facets?.attributeFacets
        if (attributeFilterFacets != null) facets.addAll(attributeFilterFacets)

        // An empty merged list is submitted as null instead of an empty list.
        mAdapter.submitList(facets.ifEmpty { null })

        mToggleAdapter.submitList(mFilterManagerInstance.facets?.toggleFacets)
    }

    override fun onResumed() {
        super.onResumed()
        // Re-reads the manager on every resume, so the screen shows its current state.
        refreshUI()
    }

    override fun setListeners() {
        super.setListeners()

        binding.tvClear.setOnClick(this)
        binding.btnApplyFilters.setOnClick(this)
    }

    override fun onClick(view: View?) {
        if (view == binding.tvClear) {
            mFilterManagerInstance.tempOptions.clear()
            mFilterManagerInstance.tempAttributeOptions.clear()
            refreshUI()
            // Forces every row to rebind, because selection is read from the manager and was just
            // cleared while the facet lists themselves stay the same.
            mAdapter.notifyDataSetChanged()
            mToggleAdapter.notifyDataSetChanged()
        } else if (view == binding.btnApplyFilters) {
            // Only notifies the listener; the temporary selections are left as they are here.
            mFilterListener.filterApplied()
        }
    }

}
