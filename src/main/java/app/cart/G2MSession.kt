package app.cart

import android.content.Context
import app.repository.PreferencesStore

class G2MSession {

    internal var buyerEmail: String? = null
        private set

    var buyerId: String? = null
        private set

    internal var isExternalBuyer: Boolean = false

    private var accessToken: String? = null
    private var refreshToken: String? = null
    private var publicToken: String? = null

    /**
     * True only when both the access and the refresh token are set. The public token plays no
     * part.
     */
    fun isLoggedIn(): Boolean {
        return (if (accessToken == null || refreshToken == null) LoginState.GUEST else LoginState.LOGGED_IN) == LoginState.LOGGED_IN
    }

    /**
     * Passes null tokens and ids to the store as they are.
     */
    fun saveToPreferences(context: Context) {
        val store = PreferencesStore.Provider.getInstance(context)
        store.setG2MPublicToken(publicToken)
        store.setG2MAccessToken(accessToken)
        store.setG2MRefreshToken(refreshToken)
        store.setG2MBuyerId(buyerId)
        store.setG2MUserLoginType(isExternalBuyer)
    }

    // Drops the login tokens and keeps only the given public token
    fun switchToGuest(publicToken: String?) {
        // Buyer id, email and isExternalBuyer stay unchanged.
        accessToken = null
        refreshToken = null
        this.publicToken = publicToken
    }

    internal companion object {
        /**
         * Not created here. fetchG2MAddresses creates it when it is missing.
         */
        var instance: G2MSession? = null
    }

    internal enum class LoginState {
        GUEST,
        LOGGED_IN
    }
}
