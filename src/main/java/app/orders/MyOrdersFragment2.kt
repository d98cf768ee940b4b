/*
 * Hosts two tabs, active orders and past orders, and swaps the matching child fragment into a
 * container when a tab is selected. Tab titles come from string resources in assignObjects, and
 * the tabs are added in that order in prepareUI, so position 0 is active and position 1 is past.
 * An optional boolean argument, read under ARG_KEY, makes onLayoutReady run a delayed
 * SwitchingFunction. WebNavigationCompanion opens this screen through the activity, adding that
 * argument and clearing the stack whenever openTab is given.
 */
package app.orders

import android.os.Bundle
import app.account.SwitchingFunction
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import com.google.android.material.tabs.TabLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentMyOrdersBinding

class MyOrdersFragment2 : BaseCepteSokFragment<FragmentMyOrdersBinding>(), TabLayout.OnTabSelectedListener {
    private var openTab: Boolean? = null
    private lateinit var fragmentTitles: Array<String>

    fun showChildFragment(fragment: BaseCepteSokFragment<*>) {
        childFragmentManager.beginTransaction().apply {
            replace(binding.flFragmentContainer.id, fragment, fragment.tag)
            // Each tab switch replaces the child without a back-stack entry, so Back does not step
            // through earlier tabs.
            disallowAddToBackStack()
            commitAllowingStateLoss()
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        fragmentTitles = arrayOf(
            getString(R.string.active_orders),
            getString(R.string.past_orders)
        )

        openTab = getBooleanArg(ARG_KEY)
    }

    override fun isBottomNavigationVisible(): Boolean = false

    override fun isLoginRequired(): Boolean = true

    override fun onLayoutReady() {
        super.onLayoutReady()
        // This runs only when the argument was passed as true. A missing argument or false does
        // nothing.
        if (openTab == true) {
            invokeDelayedAction({ SwitchingFunction(5, this)() }, 400L)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> showChildFragment(ActiveOrdersFragment2())
            1 -> showChildFragment(app.account.PreviousOrdersFragment2())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.my_orders))

        fragmentTitles.forEachIndexed { _, title ->
            binding.tabLayout.apply {
                addTab(newTab().apply { text = title })
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    object WebNavigationCompanion {
        /**
         * The returned instance is separate from the one shown. The activity builds its own
         * fragment from the class and the bundle.
         */
        fun show(activity: BaseActivity<*>, openTab: Boolean? = null) =
            MyOrdersFragment2().apply {
                val flags: Int

                val bundle = Bundle().apply {
                    openTab?.also {putBoolean(ARG_KEY, it)}
                    // A null openTab puts no argument in the bundle and uses no flags. Either
                    // boolean value also clears the fragment stack.
                    flags = when(openTab) {
                        null -> 0
                        else -> BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_STACK
                    }
                }

                activity.showNestedFragment(MyOrdersFragment2::class.java, bundle, flags)
            }
    }

    companion object {
        val ARG_KEY = BasePage.Ids.nextExtraKey()
    }
}
