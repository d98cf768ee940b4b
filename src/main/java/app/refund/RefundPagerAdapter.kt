/*
 * Supplies two pages to a ViewPager2: position 0 shows the product-selection fragment and every
 * other position shows the payment-refund fragment. Both fragments are held in lateinit fields,
 * which must be set before the pager asks for a page.
 */
package app.refund

import androidx.fragment.app.FragmentManager

import androidx.lifecycle.Lifecycle

import app.actions.SimpleBaseFragment

import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundPaymentRefundFragment
import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundProductSelectionFragment

import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter

class RefundPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentPageAdapter(fragmentManager, lifecycle) {
    lateinit var productSelectionFragment: EasyRefundProductSelectionFragment
    lateinit var paymentRefundFragment: EasyRefundPaymentRefundFragment

    override fun getItemCount(): Int = 2

    /**
     * Returns the preassigned instances rather than creating new ones. Any position other than 0
     * yields paymentRefundFragment.
     */
    override fun createFragment(position: Int): SimpleBaseFragment<*> =
        when (position) {
            0 -> productSelectionFragment
            else -> paymentRefundFragment
        }
}
