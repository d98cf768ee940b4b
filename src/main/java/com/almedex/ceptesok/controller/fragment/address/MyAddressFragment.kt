/*
 * Holds the delivery and invoice address lists behind two tabs. assignObjects builds the tab
 * titles, prepareUI adds one tab per title, and setListeners registers this fragment for tab
 * changes. Each selection swaps a new child fragment into the container through
 * childFragmentManager. The bottom navigation is hidden while this screen shows.
 */
package com.almedex.ceptesok.controller.fragment.address

import androidx.fragment.app.Fragment
import app.actions.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentMyAddressBinding

class MyAddressFragment : BaseCepteSokFragment<FragmentMyAddressBinding>(),
    TabLayout.OnTabSelectedListener {

    override fun assignObjects() {
        super.assignObjects()
        fragmentTitles = arrayOf(
            getString(R.string.tab_delivery_address_title),
            getString(R.string.tab_invoice_address_title)
        )
    }

    override fun setListeners() {
        super.setListeners()
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.setTitle(getString(R.string.address_title))

        // Tab order follows fragmentTitles, and onTabSelected relies on it: index 0 is delivery
        // and index 1 is invoice.
        for (title: String in fragmentTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabPosition: Int? = tab?.position
        // A null tab or any position other than 0 or 1 leaves the container unchanged.
        if (tabPosition != null && tabPosition == 0) {
            // A fresh fragment is made on every selection, so each switch reloads its addresses
            // from onLayoutReady.
            setFragmentToUI(DeliveryAddressFragment())
        } else if (tabPosition != null && tabPosition == 1) {
            setFragmentToUI(InvoiceAddressFragment())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselecting the current tab keeps the child fragment as it is instead of reloading it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun setFragmentToUI(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()

        // A new, unattached fragment has a null tag, so the replacement is added without a tag.
        transaction.replace(
            binding.flFragmentContainer.id, fragment, fragment.tag
        )
        // commitAllowingStateLoss lets the swap commit even after state is saved, at the cost of
        // the change possibly being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    private lateinit var fragmentTitles: Array<String>

    companion object {
        fun show(activity: BaseActivity<*>): MyAddressFragment {
            val fragment: MyAddressFragment = MyAddressFragment()
            activity.showNestedFragment(MyAddressFragment::class.java)
            return fragment
        }
    }
}
