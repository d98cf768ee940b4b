/*
 * Shows a list of technical details passed in through the fragment arguments. newInstance stores
 * the list as a Serializable, assignObjects reads it back, and prepareUI hands it to a new
 * TechnicalDetailsAdapter. assignObjects must run before prepareUI, since the list it reads is
 * what gets submitted.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Build
import android.os.Bundle
import app.actions.BasePage
import app.adapter.TechnicalDetailsAdapter
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentTechnicalDetailsTabBinding
import com.almedex.ceptesok.model.entity.TechnicalDetails
import java.io.Serializable
import java.util.ArrayList

class TechnicalDetailsTabFragment : BaseCepteSokFragment<FragmentTechnicalDetailsTabBinding>() {

    companion object {

        private val EXTRA_TECHNICAL_DETAILS = BasePage.Ids.nextExtraKey()

        /**
         * A null list is stored too, so the key is present and assignObjects reads back null.
         */
        fun newInstance(technicalDetails: ArrayList<TechnicalDetails>?): TechnicalDetailsTabFragment {
            val technicalDetailsTabFragment = TechnicalDetailsTabFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_TECHNICAL_DETAILS, technicalDetails)
            technicalDetailsTabFragment.arguments = args
            return technicalDetailsTabFragment
        }
    }

    private var mTechnicalDetails: ArrayList<TechnicalDetails>? = null

    @Suppress("UNCHECKED_CAST")
    override fun assignObjects() {
        super.assignObjects()

        var technicalDetails: Serializable? = null
        if (arguments?.containsKey(EXTRA_TECHNICAL_DETAILS) == true) {
            val args = arguments
            if (args != null) {
                // The typed getSerializable overload only exists from API 33 on.
                technicalDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(EXTRA_TECHNICAL_DETAILS, ArrayList::class.java)
                } else {
                    // A stored value that is not an ArrayList becomes null here instead of
                    // throwing.
                    args.getSerializable(EXTRA_TECHNICAL_DETAILS) as? ArrayList<*>
                }
            }
        }
        // The element type cannot be checked at runtime, hence the unchecked cast and the
        // suppression above.
        mTechnicalDetails = technicalDetails as ArrayList<TechnicalDetails>?
    }

    //region ## Core Lifecycle ##
    override fun prepareUI() {
        super.prepareUI()

        val technicalDetailsAdapter = TechnicalDetailsAdapter()
        binding.rvTechnicalDetails.adapter = technicalDetailsAdapter
        // A new adapter is made on each prepareUI call, holding whatever list assignObjects found,
        // null included.
        technicalDetailsAdapter.submitList(mTechnicalDetails)
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun isLoginAware(): Boolean {
        return true
    }

    override fun isAddressAware(): Boolean {
        return true
    }
    //endregion
}
