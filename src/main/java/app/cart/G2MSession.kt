package app.cart

import android.content.Context
import app.repository.PreferencesStore

class G2MSession {

    internal var buyerEmail: String? = null

    var buyerId: String? = null

    internal var isExternalBuyer: Boolean = false

    var accessToken: String? = null
    var refreshToken: String? = null
    var publicToken: String? = null

    /** The token a guest's requests carry: the public token. */
    val guestToken: String? get() = publicToken

    /**
     * True only when both the access and the refresh token are set. The public token plays no
     * part.
     */
    val isLoggedIn: Boolean get() {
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

    companion object {
        /**
         * Not created here. fetchG2MAddresses creates it when it is missing.
         */
        @JvmField
        var instance: G2MSession? = null

        /** The current session; a guest session is created on first use. */
        @JvmStatic
        fun getInstance(): G2MSession = instance ?: G2MSession().also { instance = it }

        @JvmStatic
        fun setInstance(session: G2MSession) {
            instance = session
        }
    }

    internal enum class LoginState {
        GUEST,
        LOGGED_IN
    }
}
