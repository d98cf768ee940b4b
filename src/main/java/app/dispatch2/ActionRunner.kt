/*
 * Runs one of thirty preset actions when invoked, picked by the integer kind and applied to target
 * after casting it to the type that branch expects. Most branches hand the target to a static
 * runAction on the matching fragment or activity class and return whatever that gives back. The
 * rest perform a few calls inline and return Unit. The caller must pair each kind with a target of
 * the right type, since a mismatch fails the cast with ClassCastException when the action runs
 * rather than when it is built.
 */
package app.dispatch2

import androidx.activity.ComponentActivity
import app.account.AccountProfileFragment
import app.account.G2MAddAddressFragment
import app.account.G2MDashboardFragment
import app.account.G2MOtpFragment
import app.account.G2mPaymentOptionsFragment
import app.account.G2mSearchFragment
import app.checkout.CheckoutPayment
import app.checkout.DeeplinkRouter
import app.permission.PermissionManager
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.activity.SokNetActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.DashboardFragment
import com.almedex.ceptesok.controller.fragment.LandingFragment
import com.almedex.ceptesok.controller.fragment.NotificationsFragment
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.PaymentOptionsFragment
import com.almedex.ceptesok.controller.fragment.PesticideAnalysisLandingFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.controller.fragment.address.AddOrUpdateAddressFragment
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment
import com.almedex.ceptesok.controller.fragment.changephonenumber.ChangePhoneNumberOtpFragment
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchFragment
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchProductListFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.controller.fragment.myorders.PreviousOrdersFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetApplyFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.databinding.FragmentGlobalSearchProductListBinding
import com.almedex.ceptesok.databinding.FragmentSokNetPayBinding
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.request.GetCheckoutSummaryRequest
import g2m.controller.activity.G2MMainActivity

/**
 * Lets one Function0 type stand in for many small callbacks; kind and target are fixed at
 * construction and read on every invoke, so the same runner repeats the same action each time.
 */
class ActionRunner(val kind: Int, val target: Any) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return BaseCepteSokActivity.sendFailedRequestsFromApiResponse(target as BaseCepteSokActivity<*>)
            1 -> {
                // Kind 1 takes the same three steps as the close action of the PermissionManager
                // rationale dialog: the listener hears a permanent dismissal, the manager is
                // marked closed, and the flag is stored under closeButtonKey. A later
                // PermissionManager built with the same permission list reads that flag in its
                // init and skips the dialog while permissions are still missing.
                val permissionManager = target as PermissionManager
                permissionManager.listener?.onPermissionsDismissed(true)
                permissionManager.closeButtonPressed = true
                App.instance.featureFlags[permissionManager.closeButtonKey] = true
                return Unit
            }
            // Kinds 2 to 12, 14, 15, 17, 18, 25 and 26 delegate this way; kinds 15 and 26 pass a
            // view binding as target instead of the fragment itself.
            2 -> return CartFragment.runAction(target as CartFragment)
            3 -> return DashboardFragment.runAction(target as DashboardFragment)
            4 -> return LandingFragment.runAction(target as LandingFragment)
            5 -> return NotificationsFragment.runAction(target as NotificationsFragment)
            6 -> return OrderDetailFragment.runAction(target as OrderDetailFragment)
            7 -> return PaymentOptionsFragment.runAction(target as PaymentOptionsFragment)
            8 -> return PesticideAnalysisLandingFragment.runAction(target as PesticideAnalysisLandingFragment)
            9 -> return ProductDetailFragment.runAction(target as ProductDetailFragment)
            10 -> return AddOrUpdateAddressFragment.runAction(target as AddOrUpdateAddressFragment)
            11 -> return ChangeEmailOtpFragment.runAction(target as ChangeEmailOtpFragment)
            12 -> return ChangePhoneNumberOtpFragment.runAction(target as ChangePhoneNumberOtpFragment)
            // reportFullyDrawn is the standard ComponentActivity call that marks the screen as
            // fully drawn; its Unit result is returned.
            13 -> return (target as ComponentActivity).reportFullyDrawn()
            14 -> return GlobalSearchFragment.runAction(target as GlobalSearchFragment)
            15 -> return GlobalSearchProductListFragment.runAction(target as FragmentGlobalSearchProductListBinding)
            16 -> {
                // A null current fragment, or one that is not a BaseCepteSokFragment, fails the is
                // check, so nothing is shown and Unit is still returned.
                val currentFragment = (target as G2MMainActivity).currentFragment
                if (currentFragment is BaseCepteSokFragment<*>) {
                    currentFragment.onShow()
                }
                return Unit
            }
            17 -> return MyOrdersFragment.runAction(target as MyOrdersFragment)
            18 -> return PreviousOrdersFragment.runAction(target as PreviousOrdersFragment)
            19 -> {
                val profileFragment = target as AccountProfileFragment
                // isAdded guards the refresh so it runs only while the fragment is attached to an
                // activity; a detached fragment is left untouched.
                if (profileFragment.isAdded()) {
                    profileFragment.refreshUI()
                }
                return Unit
            }
            20 -> {
                val addAddressFragment = target as G2MAddAddressFragment
                addAddressFragment.baseActivity.finishCurrentFragment()
                return Unit
            }
            21 -> {
                val dashboardFragment = target as G2MDashboardFragment
                if (dashboardFragment.isAdded()) {
                    dashboardFragment.onShow()
                }
                return Unit
            }
            22 -> {
                val otpFragment = target as G2MOtpFragment
                otpFragment.finish()
                return Unit
            }
            23 -> {
                val paymentOptionsFragment = target as G2mPaymentOptionsFragment
                // Reveals the credit-card list container of the fragment's binding through
                // showLayout, with both flags set to true.
                paymentOptionsFragment.showLayout(paymentOptionsFragment.binding.llCreditCardList, true, true)
                return Unit
            }
            24 -> {
                (target as G2mSearchFragment).voicePermission.requestPermissions()
                return Unit
            }
            25 -> return SokNetApplyFragment.runAction(target as SokNetApplyFragment)
            26 -> return SokNetPayFragment.runAction(target as FragmentSokNetPayBinding)
            // Kind 27 returns whatever finish gives back, unlike kind 22, which calls finish on
            // its own fragment type and returns Unit.
            27 -> return (target as SokNetPayFragment).finish()
            28 -> {
                val checkoutPayment = target as CheckoutPayment
                // Kind 28 reacts to the error code of the last failed checkout summary; a null
                // failedSummary or any other code matches neither branch, so nothing happens.
                if ((checkoutPayment.failedSummary?.code == "INSUFFICIENT_STOCK_ERROR")) {
                    // The !! throws if no activity is current when the stock error is handled.
                    checkoutPayment.getCurrentActivity()!!.finish()
                } else {
                    if ((checkoutPayment.failedSummary?.code == "PAYMENT_CHOICE_NOT_VALID_EXCEPTION")) {
                        // A summary rejected while sending for a digital card is retried without
                        // the gift card detail.
                        if (((checkoutPayment.failedSummary?.request as GetCheckoutSummaryRequest).isSendingForDigitalCard == true)) {
                            checkoutPayment.giftCardDetail = null
                            checkoutPayment.requestCheckoutSummary()
                        } else {
                            // The method checked is the card option's if one is set, else the
                            // plain option's. Example: selectedCardOption null and
                            // selectedOption.method WALLET gives WALLET, so the previous option,
                            // card option and method are restored; any other method, or null,
                            // clears the wallet choice instead. Both paths then request a fresh
                            // summary.
                            if (((checkoutPayment.selectedCardOption ?: checkoutPayment.selectedOption)?.method ?: null) != PaymentMethod.WALLET) {
                                checkoutPayment.setWalletSelected(false, false)
                            } else {
                                checkoutPayment.selectedOption = checkoutPayment.previousOption
                                checkoutPayment.selectedCardOption = checkoutPayment.previousCardOption
                                checkoutPayment.selectedMethod = checkoutPayment.previousMethod
                            }
                            checkoutPayment.requestCheckoutSummary()
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so target must be a DeeplinkRouter; the !!
                // throws if it has no current activity.
                val activity = (target as DeeplinkRouter).getCurrentActivity()!!
                SokNetActivity.start(activity)
                return Unit
            }
        }
    }
}
