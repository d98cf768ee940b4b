/*
 * Holds process-wide session state in a singleton whose session id is created lazily as a random
 * UUID and then reused. Reads give null while LeakTracker reports the class as retained, or when
 * generating the id throws, which is reported to LeakTracker. Only this object can change its
 * fields.
 */
package analytics.session

import android.hardware.SensorManager
import app.obrenix.LeakTracker
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceSession {

    private val sessionHandler: ShakeDetector = ShakeDetector()

    /**
     * Session id, generated on first access.
     * */
    var sessionId: String? = null
        get() {
            // This check runs before the cached value is read, so even an existing id is hidden
            // while the class is retained.
            if (LeakTracker.isRetained(DeviceSession::class.java)) return null
            return try {
                // Once set, the field is returned as is, so the id stays fixed for the process.
                if (field == null) {
                    field = UUID.randomUUID().toString()
                }
                field
            } catch (e: Throwable) {
                LeakTracker.reportLeak(exception = e, clz = DeviceSession::class.java)
                null
            }
        }
        private set

    private val firstLaunch = AtomicBoolean(true)

    private val collectionPaused = AtomicBoolean(false)

    @Volatile
    var initialized: Boolean = false
        private set

    var sessionCallback: CheckoutState? = null
        private set

    private var sensorManager: SensorManager? = null
}
