/*
 * Logs messages with a prefix through AppLogger, but only when the init config is available and
 * its Firebase log flag is true; the instance methods just forward to the companion.
 */
package app.checkout

import app.logging.AppLogger
import app.manager.InitConfigManager

class FirebaseLogger {
    companion object {
        @JvmField
        var sInstance: FirebaseLogger? = null
        @get:JvmName("requireInstance")
        var instance: FirebaseLogger
            get() = getInstance()
            set(value) { sInstance = value }

        @JvmStatic
        fun getInstance(): FirebaseLogger = sInstance ?: FirebaseLogger().also { sInstance = it }
        fun logFirebase(log: String) {
            if (InitConfigManager.instanceOrNull != null) {
                if (InitConfigManager.instance.initConfig?.isFirebaseLogEnabled == true) {
                    val message = "FirebaseLogManager: $log"
                    AppLogger.getInstance().log(message)
                }
            }
        }
    }

    fun logFirebase(log: String) = Companion.logFirebase(log)

    fun log(log: String) = Companion.logFirebase(log)
}
