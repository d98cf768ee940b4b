/*
 * Wraps a numeric kind and an untyped target into a no-argument function that, when invoked, runs
 * one of 29 numbered actions or a fallback against that target. Each branch casts the target to
 * the one type it expects. It then either hands the target to a static helper of that class or
 * updates a few views or flags inline. Inline branches return Unit, kind 0 returns a Boolean, and
 * delegating branches return whatever their helper returns. A caller must pair each kind with a
 * target of the matching type.
 */
package app.callbacks

import app.account.AccountProfileFragment
import app.account.G2MCartFragment
import app.account.G2MDashboardFragment
import app.account.WishListFragment
import app.actions.BaseFragmentActivity
import app.cart.OrderCartHandler
import app.location.LocationManager2 as LocationTracker
import app.permission.EventBus
import app.permission.PermissionManager
import app.ui.util.setGone
import com.almedex.ceptesok.controller.activity.ForceUpdateActivity
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.fragment.AccountFragment
import com.almedex.ceptesok.controller.fragment.FavoriteProductListFragment
import com.almedex.ceptesok.controller.fragment.LandingFragment
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment
import com.almedex.ceptesok.controller.fragment.MyWalletFragment
import com.almedex.ceptesok.controller.fragment.PaymentOptionsFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailSokExtraFragment
import com.almedex.ceptesok.controller.fragment.SearchFragment
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateAddressFragment
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment
import com.almedex.ceptesok.controller.fragment.changephonenumber.ChangePhoneNumberOtpFragment
import com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchFragment
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchProductListFragment
import com.almedex.ceptesok.controller.fragment.myorders.ActiveOrdersFragment
import com.almedex.ceptesok.controller.fragment.myorders.PreviousOrdersFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import com.almedex.ceptesok.databinding.FragmentGlobalSearchProductListBinding
import com.almedex.ceptesok.model.request.DeleteFavoriteProductsRequest
import com.almedex.ceptesok.view.layout.paymenttype.PaymentOptionsLayout
import com.almedex.ceptesok.view.widget.DeliveryFeeProgressView

/**
 * 按 kind 将回调分发到 target 上执行。
 */
class ActionInvoker(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Evaluated anew on every call with nothing cached, so one invoker can run repeatedly. A null
     * target or one of the wrong type makes the chosen branch's cast throw rather than return
     * null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Reports whether the layout is currently attached to a window, the only branch with a
            // Boolean result.
            0 -> (target as PaymentOptionsLayout).isAttachedToWindow
            1 -> {
                val itemView = target as SubPaymentTypeItemView
                val subOption = itemView.option
                // Only a present, unselected sub option is changed, so a repeat invocation sends
                // no duplicate select event. The radio, the flag and then the event are updated in
                // that order, so receivers see the option already marked selected.
                if (subOption != null && !subOption.isSelected) {
                    itemView.binding.radioButton.isChecked = true
                    subOption.isSelected = true
                    itemView.sendEvent(SubPaymentTypeItemView.selectEventId, EventBus.ReceiveType.IMMEDIATELY, subOption)
                }
                Unit
            }
            // Kinds 2 to 4, 6 to 15, 17 to 23 and 25 only cast the target and pass it to a static
            // helper of that class.
            2 -> ForceUpdateActivity.invokeCallback(target as ForceUpdateActivity)
            3 -> MainActivity.invokeCallback(target as MainActivity)
            4 -> BaseCepteSokActivity.sendFailedRequestsFromAutoMessage(target as BaseCepteSokActivity<*>)
            // With no listener set, the safe call skips the dismissal report entirely.
            5 -> {
                (target as PermissionManager).listener?.onPermissionsDismissed(true)
                Unit
            }
            6 -> AccountFragment.startSokNet(target as AccountFragment)
            7 -> FavoriteProductListFragment.onClearAllConfirmed(target as FavoriteProductListFragment)
            8 -> LandingFragment.invokeCallback(target as LandingFragment)
            9 -> MyPersonalInformationFragment.invokeCallback(target as MyPersonalInformationFragment)
            10 -> MyWalletFragment.isWinCardReady(target as MyWalletFragment)
            11 -> PaymentOptionsFragment.finishOnAccountAccessFail(target as PaymentOptionsFragment)
            12 -> ProductDetailSokExtraFragment.toggleFavouriteClick(target as ProductDetailSokExtraFragment)
            13 -> SearchFragment.showKeyboardIfNeeded(target as SearchFragment)
            14 -> WinLoadBalanceFragment.closeOnApiFailure(target as WinLoadBalanceFragment)
            15 -> AddOrUpdateAddressFragment.finishFragmentAfterUpdate(target as AddOrUpdateAddressFragment)
            16 -> {
                val tracker = target as LocationTracker
                tracker.permissionDialogShown = false
                tracker.stopLocationUpdates()
                Unit
            }
            17 -> ChangeEmailOtpFragment.notifyEmailSheetClosed(target as ChangeEmailOtpFragment)
            18 -> ChangePhoneNumberOtpFragment.onLayoutReadyAction(target as ChangePhoneNumberOtpFragment)
            19 -> MasterpassOtpFragment.finishFragment(target as MasterpassOtpFragment)
            20 -> GlobalSearchFragment.requestAudioPermission(target as GlobalSearchFragment)
            // Unlike the other screen branches, this one takes the screen's view binding as its
            // target, not the fragment.
            21 -> GlobalSearchProductListFragment.selectMarketTabOnResponse(target as FragmentGlobalSearchProductListBinding)
            22 -> ActiveOrdersFragment.invokeChangeMarket(target as ActiveOrdersFragment)
            23 -> PreviousOrdersFragment.invokeChangeMarketOnPrepare(target as PreviousOrdersFragment)
            24 -> {
                val view = target as DeliveryFeeProgressView
                // Runs the view's free-delivery callback 800 ms later on the view's handler.
                view.postDelayed({ view.onFreeDeliveryReached?.invoke() }, 800L)
                // Returns Unit at once. The listener is read only when the delayed block runs, so
                // a callback cleared within the 800 ms is skipped.
                Unit
            }
            25 -> ProductListFragment.resetProductListWithQuickFilters(target as ProductListFragment)
            26 -> {
                val fragment = target as AccountProfileFragment
                // refreshUI runs only while the fragment is added to an activity; otherwise this
                // invocation has no effect.
                if (fragment.isAdded) fragment.refreshUI()
                Unit
            }
            27 -> {
                // Kinds 27 and 28 both reset the bag on the shared cart handler first, then update
                // the screen that their own target belongs to.
                OrderCartHandler.resetBagToPlastic(OrderCartHandler.getInstance())
                // The two flags are merged with a bitwise or, so both apply to this single
                // navigation, which passes no arguments.
                BaseFragmentActivity.showActivityFragment((target as G2MCartFragment).baseActivity, G2MDashboardFragment::class.java, null, BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK or BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT)
                Unit
            }
            28 -> {
                OrderCartHandler.resetBagToPlastic(OrderCartHandler.getInstance())
                (target as G2MDashboardFragment).binding.lytAdditionalOrderEnabledDashboard.flAdditionalOrderEnabled.setGone()
                Unit
            }
            else -> {
                (target as WishListFragment).sendRequest(DeleteFavoriteProductsRequest(), true)
                Unit
            }
        }
    }

}
