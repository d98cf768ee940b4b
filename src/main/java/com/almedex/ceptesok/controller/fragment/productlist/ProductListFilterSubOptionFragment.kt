/*
 * Shows the sub-options of one filter facet as a list and lets the user toggle them, clear them,
 * go back or apply. newInstance packs a filter manager, the facet and a quick-filter flag into the
 * arguments, and assignObjects reads them back and wires the adapter's row clicks to
 * onSubOptionClick. prepareUI then sets the title and button mode. Every toggle or clear writes
 * into the shared manager's temporary selections, and refreshUI then redraws from that state.
 * assignObjects has to run before prepareUI and setListeners, since both use the lateinit manager
 * and the adapter.
 */
package com.almedex.ceptesok.controller.fragment.productlist

import app.actions.BasePage
import product.listing.adapter.FilterSubOptionAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.SimpleBaseFragment
import com.telnenix.sdk.ui.story.hide
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.ProductListFilterBottomSheet
import com.almedex.ceptesok.databinding.FragmentProductListFilterSubOptionBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FilterFacet
import com.almedex.ceptesok.model.entity.FilterSubOption
import app.ui.util.setOnClick
import app.ui.util.setVisible

class ProductListFilterSubOptionFragment :
    SimpleBaseFragment<FragmentProductListFilterSubOptionBinding>(), View.OnClickListener {

    private lateinit var mFilterManagerInstance: ProductListFilterManager
    private var mFilterFacet: FilterFacet? = null
    private var mIsOpenedFromQuickFilter = false
    private var mAdapter: FilterSubOptionAdapter? = null


    companion object {
        /**
         * Gives static callers a way into the private toggle handler, with the same effect as
         * tapping a row.
         */
        @JvmStatic fun dispatchSubOptionClick(fragment: ProductListFilterSubOptionFragment, subOption: FilterSubOption) = fragment.onSubOptionClick(subOption)

        fun newInstance(
            filterFacet: FilterFacet,
            filterManagerInstance: ProductListFilterManager,
            isOpenedFromQuickFilter: Boolean
        ): ProductListFilterSubOptionFragment {
            val fragment = ProductListFilterSubOptionFragment()
            fragment.arguments = Bundle().apply {
                // The manager travels through the Bundle as a Serializable, so its type has to
                // implement Serializable.
                putSerializable(EXTRA_FILTER_MANAGER_INSTANCE, filterManagerInstance)
                putSerializable(EXTRA_FILTER_FACET, filterFacet)
                putBoolean(EXTRA_IS_OPENED_FROM_QUICK_FILTER, isOpenedFromQuickFilter)
            }
            return fragment
        }

        /**
         * The same key values are used to write the arguments in newInstance and to read them in
         * assignObjects.
         */
        val EXTRA_FILTER_FACET = BasePage.nextExtraKey()
        val EXTRA_FILTER_MANAGER_INSTANCE = BasePage.nextExtraKey()
        val EXTRA_IS_OPENED_FROM_QUICK_FILTER = BasePage.nextExtraKey()
    }

    override fun assignObjects() {
        super.assignObjects()
        val managerKey = EXTRA_FILTER_MANAGER_INSTANCE
        val manager = if (arguments?.containsKey(managerKey) == true) {
            arguments?.let { args ->
                // The typed getSerializable overload exists from API 33 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(managerKey, ProductListFilterManager::class.java)
                } else {
                    args.getSerializable(managerKey) as? ProductListFilterManager
                }
            }
        } else {
            null
        }
        // A missing or wrongly typed manager argument throws here, so the fragment must be built
        // through newInstance.
        mFilterManagerInstance = manager!!

        val facetKey = EXTRA_FILTER_FACET
        // The facet stays null if it is absent, and the later non-null assertions on it would then
        // throw.
        mFilterFacet = if (arguments?.containsKey(facetKey) == true) {
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(facetKey, FilterFacet::class.java)
                } else {
                    args.getSerializable(facetKey) as? FilterFacet
                }
            }
        } else {
            null
        }

        // With no flag stored, the default of false selects the full filter flow, with a back
        // arrow.
        mIsOpenedFromQuickFilter =
            getBooleanArg(EXTRA_IS_OPENED_FROM_QUICK_FILTER) ?: false

        mAdapter = FilterSubOptionAdapter(FilterSubOptionAdapter.SubOptionDiffCallback()).apply {
            filterManager = mFilterManagerInstance
            filterFacet = mFilterFacet
            // The adapter shares this fragment's manager and facet objects, and forwards each row
            // click to the toggle handler.
            optionListener = ::onSubOptionClick
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        with(binding) {
            tvTitle.text = mFilterFacet?.label
            rvSubOptionList.adapter = mAdapter
            rvSubOptionList.itemAnimator = null
            // From a quick filter there is no page to go back to, so the arrow is hidden and the
            // button applies the filter. Otherwise the button only returns to the previous page.
            if (mIsOpenedFromQuickFilter) {
                ivBack.hide()
                btnApply.text = getString(R.string.bottom_sheet_apply)
            } else {
                ivBack.setVisible()
                btnApply.text = getString(R.string.bottom_sheet_apply_component)
            }
            refreshUI()
        }
    }

    private fun refreshUI() {
        binding.tvClear.visibility =
            if (mFilterManagerInstance.isSelected(mFilterFacet!!)) View.VISIBLE else View.GONE
        mAdapter?.submitList(mFilterFacet?.content)
        // The same content list is resubmitted after each change, which ListAdapter treats as no
        // update, so a full rebind is forced to redraw the selection marks.
        mAdapter?.notifyDataSetChanged()
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            ivBack.setOnClick(this@ProductListFilterSubOptionFragment)
            tvClear.setOnClick(this@ProductListFilterSubOptionFragment)
            btnApply.setOnClick(this@ProductListFilterSubOptionFragment)
        }
    }

    private fun onSubOptionClick(subOption: FilterSubOption) {
        // Flips the stored state: for example, an option that is currently selected is written
        // back as false.
        val oldSelected = mFilterManagerInstance.isSubOptionSelected(subOption, mFilterFacet)
        mFilterManagerInstance.updateSubOption(mFilterFacet!!, subOption, !oldSelected)
        refreshUI()
    }

    override fun onClick(v: View) {
        when {
            v == binding.ivBack -> {
                parentFragment?.childFragmentManager?.popBackStack()
            }

            v == binding.btnApply -> {
                // Nothing happens if the parent is not the filter bottom sheet.
                if (mIsOpenedFromQuickFilter) {
                    (parentFragment as? ProductListFilterBottomSheet)?.filterApplied()
                } else {
                    parentFragment?.childFragmentManager?.popBackStack()
                }
            }

            v == binding.tvClear -> {
                val manager = mFilterManagerInstance
                val facet = mFilterFacet!!
                if (manager.isAttributeFacet(facet)) {
                    // Attribute facets share one url parameter, so only this facet's values are dropped
                    val urlParam = facet.urlParam ?: "attr"
                    if (manager.tempAttributeOptions.containsKey(urlParam)) {
                        val values = manager.tempAttributeOptions[urlParam]
                        // Entries have the form code:id, so for a facet with code color and option
                        // id 5, the entry color:5 is removed and other facets' entries under the
                        // same parameter stay.
                        values?.removeAll { value -> facet.content?.any { "${facet.code}:${it.id}" == value } == true }
                        // A list left empty is removed, so no empty parameter remains in the
                        // temporary attribute options.
                        if (values != null && values.size == 0) {
                            manager.tempAttributeOptions.remove(urlParam)
                        }
                    }
                } else {
                    // Other facets own their url parameter outright, so the whole entry is
                    // dropped.
                    manager.tempOptions.remove(facet.urlParam)
                }
                refreshUI()
            }
        }
    }
}
