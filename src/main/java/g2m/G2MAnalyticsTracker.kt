package g2m

import android.os.Bundle
import app.core.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics of the G2M mode: screen views, logins and the user id go to Firebase Analytics. Screen
 * names carry a "G2M_" prefix so they stay apart from the market screens' names.
 */
class G2MAnalyticsTracker private constructor() {

    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(BaseApplication.ContextHolder2.getContext())

    /** Logs a screen view; without a screen name the class's simple name is used. */
    fun trackScreenView(className: String, screenName: String?) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "G2M_" + (screenName ?: className.substringAfterLast('.')))
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun logScreen(className: String, screenName: String?) = trackScreenView(className, screenName)

    fun trackLogin() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, Bundle().apply {
            putString(FirebaseAnalytics.Param.METHOD, "G2M")
        })
    }

    /** A null id clears the user id (logout). */
    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    companion object {
        @JvmField
        val instance = G2MAnalyticsTracker()

        @JvmStatic
        fun getInstance(): G2MAnalyticsTracker = instance
    }
}
