package app.account

import app.checkout.LoginManager

/** Runs loginListener(false) at once when logged in, or loginListener(true) after a fresh login. */
fun LoginManager.requireLogin(loginListener: (Boolean) -> Unit, force: Boolean) =
    if (loggedIn) loginListener(false) else requireLogin({ loginListener(true) }, force)
