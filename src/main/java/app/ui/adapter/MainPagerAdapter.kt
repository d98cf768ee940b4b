/*
 * Supplies the two pages of a checkout pager: delivery at position 0 and payment at any other
 * position, both from fragments the caller assigns beforehand.
 */
package app.ui.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.account.CheckoutDeliveryFragment2
import app.account.CheckoutPaymentFragment2
import app.actions.SimpleBaseFragment

class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Both pages must be assigned before the pager asks for fragments; reading either one
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var firstPage: CheckoutDeliveryFragment2
    lateinit var secondPage: CheckoutPaymentFragment2

    override fun createFragment(position: Int): SimpleBaseFragment<*> {
        return when(position){
            // Any position other than 0 returns secondPage; with a fixed count of 2 that is only
            // position 1.
            0 -> firstPage

            else -> secondPage
        }
    }

    override fun getItemCount(): Int = 2
}
