package app.addressdetail

import app.actions.BaseActivity
import app.cart.G2mLoginFlow

/**
 * Shown when a guest tries a G2M cart action: asks for the app login (LoginOrRegisterBottomSheet)
 * when needed, then runs the G2M login flow. Nothing else happens once the login completes; the
 * user repeats the action.
 */
class LoginRequiredSheet {
    fun show(activity: BaseActivity<*>) {
        G2mLoginFlow.requireLogin(G2mLoginFlow.Factory.getInstance(), activity, {}, 0)
    }
}
