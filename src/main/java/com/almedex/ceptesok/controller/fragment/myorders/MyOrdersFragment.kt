/*
 * A two-tab orders screen: the first tab holds active orders and the second holds past orders.
 * Selecting a tab replaces the child fragment in the container. show passes an optional argument
 * that, when true, makes onLayoutReady select the past-orders tab after a 400 ms delay.
 */
package com.almedex.ceptesok.controller.fragment.myorders

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import com.google.android.material.tabs.TabLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentMyOrdersBinding

class MyOrdersFragment: BaseCepteSokFragment<FragmentMyOrdersBinding>(), TabLayout.OnTabSelectedListener {
    companion object {
        /**
         * Selects the past-orders tab at once, which fires onTabSelected and swaps in the
         * past-orders fragment.
         */
        @JvmStatic fun runAction(fragment: MyOrdersFragment) = fragment.binding.tabLayout.getTabAt(1)?.select()

        val EXTRA_IS_OPEN_PAST_ORDERS_TAB: String = BasePage.nextExtraKey()

        fun show(activity: BaseActivity<*>, isOpenPastOrdersTab: Boolean? = null): MyOrdersFragment {
            val fragment: MyOrdersFragment = MyOrdersFragment()
            val args: Bundle = Bundle()

            isOpenPastOrdersTab?.let {
                args.putBoolean(EXTRA_IS_OPEN_PAST_ORDERS_TAB, it)
            }

            // The stack is cleared whenever the caller gives a tab preference, whether true or
            // false. Leaving it null keeps the existing stack.
            val flags: Int = if (isOpenPastOrdersTab != null) BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_STACK else 0
            activity.showNestedFragment(MyOrdersFragment::class.java, args, flags)

            return fragment
        }
    }

    private lateinit var fragmentTitles: Array<String>
    private var mIsOpenPastOrdersTab: Boolean? = null

    override fun assignObjects() {
        super.assignObjects()

        fragmentTitles = arrayOf(getString(R.string.actives), getString(R.string.past_orders))
        mIsOpenPastOrdersTab = getBooleanArg(EXTRA_IS_OPEN_PAST_ORDERS_TAB)
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            toolbar.title = getString(R.string.my_orders)

            // Tabs are added in array order, so position 0 is active orders and position 1 is past
            // orders. onTabSelected relies on this order.
            fragmentTitles.forEach {
                tabLayout.newTab().apply {
                    setText(it)
                    tabLayout.addTab(this)
                }
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        if (mIsOpenPastOrdersTab == true) invokeDelayedAction({
            binding.tabLayout.getTabAt(1)?.select()
        }, 400)
    }

    /**
     * Listeners
     */

    override fun isLoginRequired(): Boolean = true

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            null -> {}
            // A new child instance is created on every selection, so returning to a tab loads its
            // data again.
            0 -> setFragmentToUI(ActiveOrdersFragment())
            1 -> setFragmentToUI(PreviousOrdersFragment())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun isBottomNavigationVisible(): Boolean = false
    /**
     * Helpers
     */

    private fun setFragmentToUI(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.flFragmentContainer.id, fragment, fragment.tag)
        // Allows the commit even after the state has been saved, but the swap may then be lost if
        // the state is restored.
        transaction.commitAllowingStateLoss()
    }
}
