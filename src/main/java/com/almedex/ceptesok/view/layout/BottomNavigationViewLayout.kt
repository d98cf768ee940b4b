/*
 * Drives the bottom navigation bar. It slides the bar out or in depending on whether the current
 * fragment wants it, tints the item that matches the current root fragment, opens screens on taps
 * and keeps the cart total and inbox badge current. onLayoutReady runs updateForCurrentFragment
 * without animation, and onPairChanged runs it animated. Each selection change runs unhighlight,
 * then reassigns selectedDestination, then highlights, because the item views are looked up from
 * the current selection.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.actions.SimpleBaseFragment
import app.checkout.CartManager
import app.checkout.InboxManager
import app.ui.base.BaseLayout
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.CampaignsFragment
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.databinding.LayoutBottomNavigationViewBinding

class BottomNavigationViewLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutBottomNavigationViewBinding>(context, attrs), View.OnClickListener {

    /**
     * LANDING has no item views, so selecting it highlights nothing.
     */
    enum class NavDestination {
        DASHBOARD, CAMPAIGNS, LANDING, ACCOUNT
    }

    companion object {
        const val DEFAULT_DESTINATION_INDEX = 0
    }

    /**
     * Starts at DASHBOARD and changes only in updateForCurrentFragment, so unhighlightSelectedItem
     * always has an earlier destination to clear.
     */
    private var selectedDestination = NavDestination.DASHBOARD

    /**
     * Both views are null for LANDING, which the callers handle with safe calls.
     */
    private fun getSelectedItemViews(): Pair<ImageView?, TextView?> = when (selectedDestination) {
        NavDestination.DASHBOARD -> binding.ivHome to binding.tvHome
        NavDestination.CAMPAIGNS -> binding.ivCampaigns to binding.tvCampaigns
        NavDestination.LANDING -> Pair(null, null)
        NavDestination.ACCOUNT -> binding.ivAccount to binding.tvAccount
    }

    fun highlightSelectedItem() {
        getSelectedItemViews().first?.setColorFilter(activity.getColor(R.color.purple_primary))
        getSelectedItemViews().second?.setTextColor(activity.getColor(R.color.purple_primary))
    }

    /**
     * Flipped before the animation starts, so a repeated call during a slide does not start the
     * same slide again.
     */
    private var isVisible = true

    /**
     * Does nothing when there is neither a current fragment nor a root fragment. A
     * BaseCepteSokFragment that hides the bar slides it away. Any other fragment, or one that
     * allows the bar, shows the bar and selects the item that matches the root fragment's type.
     */
    fun updateForCurrentFragment(animated: Boolean) {
        val rootFragment = activity.currentFragment?.rootFragment
        val currentFragment = activity.currentFragment as? BaseCepteSokFragment

        if (currentFragment != null || rootFragment != null) {
            // If the bar is already hidden, the method ends without touching the selection.
            if (currentFragment != null && !currentFragment.isBottomNavigationVisible()) {
                if (isVisible) {
                    isVisible = false
                    // With animated false the duration is 0, so the bar leaves at once; GONE is
                    // applied only when the slide ends.
                    animate().translationY(height.toFloat())
                        .setDuration(if (animated) 250L else 0L)
                        .withEndAction {
                            visibility = GONE
                        }
                        .start()
                    return
                }
            } else {
                if (!isVisible) {
                    isVisible = true
                    visibility = VISIBLE
                    // Snap below the screen, then slide back in
                    animate().translationY(height.toFloat())
                        .setDuration(0L)
                        .withEndAction {
                            animate().translationY(0f).start()
                        }
                        .start()
                }
                // Example: with DASHBOARD selected and a CampaignsFragment root, the home icon's
                // filter is cleared and its label turned gray, then the campaigns icon and label
                // turn purple. A root of any other type keeps the earlier selection.
                if (rootFragment is DashboardFragment) {
                    unhighlightSelectedItem()
                    selectedDestination = NavDestination.DASHBOARD
                    highlightSelectedItem()
                    return
                }
                if (rootFragment is CampaignsFragment) {
                    unhighlightSelectedItem()
                    selectedDestination = NavDestination.CAMPAIGNS
                    highlightSelectedItem()
                    return
                }
                if (rootFragment is AccountFragment) {
                    unhighlightSelectedItem()
                    selectedDestination = NavDestination.ACCOUNT
                    highlightSelectedItem()
                    return
                }
            }
        }
    }

    /**
     * Must run before selectedDestination is reassigned, or the old item keeps its purple tint.
     */
    fun unhighlightSelectedItem() {
        getSelectedItemViews().first?.clearColorFilter()
        getSelectedItemViews().second?.setTextColor(activity.getColor(R.color.gray_text))
    }

    override fun onPairChanged(previous: SimpleBaseFragment<*>?, current: SimpleBaseFragment<*>?) {
        updateForCurrentFragment(true)
    }

    /**
     * The landing image starts an activity, while the other buttons open fragments; any other view
     * is ignored.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.btnHome -> {
                DashboardFragment.show(activity)
            }
            binding.btnCampaigns -> {
                CampaignsFragment.show(activity)
            }
            binding.ivLanding -> {
                LandingActivity.start(activity)
            }
            binding.btnCart -> {
                CartFragment.show(activity)
            }
            binding.btnAccount -> {
                AccountFragment.show(activity)
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        when (eventId) {
            CartManager.cartSummaryEvent, CartManager.cartDetailEvent -> {
                updateCartTotal()
            }
            InboxManager.refreshEvent -> {
                updateNotificationBadge()
            }
        }
    }

    /**
     * The badge and cart total come from the managers' current state before the bar is placed
     * without animation.
     */
    override fun onLayoutReady() {
        updateNotificationBadge()
        updateCartTotal()
        updateForCurrentFragment(false)
    }

    override fun onSetupViews() {
        binding.btnHome.setOnClick(this)
        binding.btnCampaigns.setOnClick(this)
        binding.ivLanding.setOnClick(this)
        binding.btnCart.setOnClick(this)
        binding.btnAccount.setOnClick(this)
    }

    fun updateCartTotal() {
        val priceToPay = CartManager.instance.priceToPay
        if (priceToPay != null) {
            binding.tvCartTotal.setVisible()
            binding.tvCartTotal.text = priceToPay.priceText
        } else {
            binding.tvCartTotal.setInvisible()
        }
    }

    fun updateNotificationBadge() {
        // The dot appears for one or more unclicked inbox items and hides at zero.
        binding.ivHasNotification.isVisible = InboxManager.instance.getUnclickedCount() > 0
    }
}
