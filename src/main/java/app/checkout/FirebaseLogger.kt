package app.checkout

import app.logging.AppLogger
import app.manager.InitConfigManager

class FirebaseLogger {
    companion object {
        private var instance: FirebaseLogger? = null
        fun logFirebase(log: String) {
            // Nothing is logged until InitConfigManager exists and its config enables Firebase
            // logging; a null config counts as disabled.
            if (InitConfigManager.instanceOrNull != null) {
                if (InitConfigManager.instance.initConfig?.isFirebaseLogEnabled == true) {
                    val message = "FirebaseLogManager: $log"
                    AppLogger.getInstance().log(message)
                }
            }
        }
    }
}
