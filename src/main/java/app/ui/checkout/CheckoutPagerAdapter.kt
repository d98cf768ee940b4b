/*
 * Pages a two-step checkout: page 0 is the delivery fragment and page 1 the payment fragment, both
 * supplied through the public fields.
 */
package app.ui.checkout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.actions.SimpleBaseFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutDeliveryFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutPaymentFragment

class CheckoutPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    var deliveryFragment: CheckoutDeliveryFragment? = null
    var paymentFragment: CheckoutPaymentFragment? = null

    override fun getItemCount(): Int = 2

    /**
     * Both fields must be set before the pager asks for a page, or the !! throws a
     * NullPointerException; any position other than 0 returns the payment fragment.
     */
    override fun createFragment(position: Int): SimpleBaseFragment<*> =
        if (position == 0) deliveryFragment!! else paymentFragment!!
}
