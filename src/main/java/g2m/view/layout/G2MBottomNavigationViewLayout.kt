/*
 * Runs the app's bottom navigation bar: its buttons open the dashboard, campaigns, landing, cart
 * and account screens, and the bar reacts to cart, inbox and fragment-change events.
 * updateForFragment is the central path. It runs without animation once the layout is ready and
 * with animation on each fragment pair change. It slides the bar out or in for the current
 * fragment and moves the highlight to the tab that matches the root fragment. currentTab and
 * bottomNavVisible keep that state between calls.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.base.BaseLayout
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.LayoutG2mBottomNavigationViewBinding
import app.actions.BaseFragmentActivity.Companion.FLAG_FRAGMENT_CLEAR_NESTED_STACK
import app.actions.BaseFragmentActivity.Companion.FLAG_FRAGMENT_FINISH_STACKED
import app.actions.BaseFragmentActivity.Companion.FLAG_FRAGMENT_REORDER_TO_FRONT
import app.actions.SimpleBaseFragment
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setOnClick
import app.ui.util.visible
import app.account.AccountProfileFragment
import app.account.G2MCartFragment
import app.account.G2MDashboardFragment
import app.account.G2mCampaignsFragment
import app.checkout.InboxManager
import app.cart.CartManager

class G2MBottomNavigationViewLayout(
    context: Context, attrs: AttributeSet
) : BaseLayout<LayoutG2mBottomNavigationViewBinding>(context, attrs), View.OnClickListener {

    /**
     * Nothing in this class assigns LANDING, and getSelectedItemViews returns no views for it.
     */
    enum class NavTab { DASHBOARD, CAMPAIGNS, LANDING, ACCOUNT }

    private var currentTab: NavTab = NavTab.DASHBOARD
    /**
     * Tracks whether the bar is shown, so the slide animations run only when that state changes.
     */
    private var bottomNavVisible: Boolean = true

    override fun onSetupViews() {
        binding.btnHome.setOnClick(this)
        binding.btnCampaigns.setOnClick(this)
        binding.ivLanding.setOnClick(this)
        binding.btnCart.setOnClick(this)
        binding.btnAccount.setOnClick(this)
    }

    override fun onLayoutReady() {
        // In this class only the inbox refresh event touches the dot again, and it also hides it.
        binding.ivHasNotification.isVisible = false
        updateCartTotal()
        // false gives zero-length animations, so a bar that starts hidden vanishes without a
        // visible slide.
        updateForFragment(false)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnHome ->
                activity.showActivityFragment(G2MDashboardFragment::class.java, flags = FLAG_FRAGMENT_REORDER_TO_FRONT or FLAG_FRAGMENT_CLEAR_NESTED_STACK)
            binding.btnCampaigns ->
                G2mCampaignsFragment.CampaignsLauncher.open(activity, null)
            binding.ivLanding ->
                LandingActivity.start(activity)
            // Unlike the home and account tabs, the cart uses FINISH_STACKED instead of
            // REORDER_TO_FRONT.
            binding.btnCart ->
                activity.showActivityFragment(G2MCartFragment::class.java, flags = FLAG_FRAGMENT_FINISH_STACKED or FLAG_FRAGMENT_CLEAR_NESTED_STACK)
            binding.btnAccount ->
                activity.showActivityFragment(AccountProfileFragment::class.java, flags = FLAG_FRAGMENT_REORDER_TO_FRONT or FLAG_FRAGMENT_CLEAR_NESTED_STACK)
        }
    }

    override fun onEventReceive(eventAction: Int, vararg args: Any?) {
        super.onEventReceive(eventAction, *args)
        when (eventAction) {
            CartManager.cartSummaryEvent, CartManager.cartDetailEvent ->
                updateCartTotal()
            InboxManager.refreshEvent ->
                binding.ivHasNotification.isVisible = false
        }
    }

    override fun onPairChanged(oldFragment: SimpleBaseFragment<*>?, newFragment: SimpleBaseFragment<*>?) =
        updateForFragment(true)

    fun updateCartTotal() {
        val total = CartManager.getInstance().totalPrice
        if (total != null) {
            binding.tvCartTotal.visible()
            binding.tvCartTotal.text = total.priceText
        } else {
            // When CartManager has no total, the label is hidden with invisible() rather than
            // gone().
            binding.tvCartTotal.invisible()
        }
    }

    fun updateForFragment(animated: Boolean) {
        val rootFragment = activity.currentFragment?.rootFragment
        val currentFragment = activity.currentFragment as? BaseCepteSokFragment

        if (currentFragment == null && rootFragment == null) {
            return
        }

        // The bar hides only when it is shown and the fragment explicitly returns false. A
        // fragment that is not a BaseCepteSokFragment makes currentFragment null, and that case
        // falls to the show branch.
        if (bottomNavVisible && (currentFragment?.isBottomNavigationVisible() == false)) {
            bottomNavVisible = false
            val duration = (if (animated) 250L else 0L)
            // Slides the bar down by its own height and then marks it gone. For example, with
            // height 120 and animated true, it moves 120 px over 250 ms.
            animate().translationY(height.toFloat()).setDuration(duration).withEndAction {
                gone()
            }.start()
        } else if (currentFragment?.isBottomNavigationVisible() != false) {

            // The bar is made visible and snapped to its hidden offset by a zero-length animation.
            // The end action then animates it back to 0, so it slides up.
            if (!bottomNavVisible) {
                bottomNavVisible = true
                visibility = VISIBLE
                animate().translationY(height.toFloat()).setDuration(0L).withEndAction {
                    animate().translationY(0f).start()
                }.start()
            }

            // Highlight the tab that belongs to the shown root fragment
            when (rootFragment) {
                is G2MDashboardFragment -> {
                    // Untints the tab stored in currentTab before replacing it, because reversing
                    // these steps would leave the old tab highlighted. A root fragment of any
                    // other type leaves the highlight unchanged.
                    clearSelectedTint()
                    currentTab = NavTab.DASHBOARD
                    highlightSelectedTab()
                }
                is G2mCampaignsFragment -> {
                    clearSelectedTint()
                    currentTab = NavTab.CAMPAIGNS
                    highlightSelectedTab()
                }
                is AccountProfileFragment -> {
                    clearSelectedTint()
                    currentTab = NavTab.ACCOUNT
                    highlightSelectedTab()
                }
            }
        }
    }

    private fun getSelectedItemViews(): Pair<ImageView?, TextView?> = when (currentTab) {
        NavTab.DASHBOARD ->
            Pair(binding.ivHome, binding.tvHome)
        NavTab.CAMPAIGNS ->
            Pair(binding.ivCampaigns, binding.tvCampaigns)
        NavTab.ACCOUNT ->
            Pair(binding.ivAccount, binding.tvAccount)
        else ->
            Pair(null, null)
    }

    /**
     * Gives the tab currently stored its unselected look by removing the icon filter and applying
     * the unselected label color.
     */
    fun clearSelectedTint() {
        getSelectedItemViews().first?.clearColorFilter()
        getSelectedItemViews().second?.setTextColor(activity.getColor(2131099795))
    }

    fun highlightSelectedTab() {
        getSelectedItemViews().first?.setColorFilter(activity.getColor(2131099691))
        getSelectedItemViews().second?.setTextColor(activity.getColor(2131099691))
    }

}
