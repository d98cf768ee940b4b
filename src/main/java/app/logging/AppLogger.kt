package app.logging

import android.util.Log
import app.core.BaseApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash-report log: breadcrumbs, keys and the user id go to Firebase Crashlytics once
 * Firebase is set up, and every line also goes to logcat.
 */
class AppLogger private constructor() {

    private val crashlytics: FirebaseCrashlytics?
        get() = if (FirebaseApp.getApps(BaseApplication.context).isEmpty()) null else FirebaseCrashlytics.getInstance()

    fun log(message: String) {
        Log.i(TAG, message)
        crashlytics?.log(message)
    }

    fun log(key: String, value: String) = setCustomKey(key, value)

    fun logValue(key: String, value: String) = setCustomKey(key, value)

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
        crashlytics?.log(message)
    }

    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "$key: $value")
        crashlytics?.setCustomKey(key, value)
    }

    fun setUserId(userId: String) {
        crashlytics?.setUserId(userId)
    }

    companion object {
        private const val TAG = "CepteSok"
        private val instance = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = instance

        @JvmStatic
        fun getLogger(): AppLogger = instance
    }
}

/** Logs this text as an error line. */
fun String.error() = AppLogger.getInstance().error(this)
