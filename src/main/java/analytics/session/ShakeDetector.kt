/*
 * Turns accelerometer readings into shake callbacks. Each event's three axes are divided by Earth
 * gravity and combined into one magnitude in g. Any reading above 2.3 g notifies the optional
 * listener. Any throwable raised during this is passed to LeakTracker.reportLeak rather than
 * thrown out of the callback.
 */
package analytics.session

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.obrenix.LeakTracker
import app.shake.ShakeListener
import kotlin.math.sqrt

/**
 * Accelerometer-based shake detector. Triggers the shake callback when
 * the total acceleration exceeds 2.3 g.
 */
class ShakeDetector : SensorEventListener {

    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (LeakTracker.isSuppressed(this)) return
        try {
            val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            // Example: readings (0, 0, 9.81) give 1.0 g, which stays quiet; (19.6, 19.6, 9.81)
            // give about 3.0 g and fire onShake.
            val acceleration = sqrt(z * z + (y * y + x * x))

            // The comparison is strict, and every event above the threshold fires again.
            if (acceleration > 2.3) {
                // Once acceleration exceeds the threshold, count as shake.
                listener?.onShake()
            }
        } catch (e: Throwable) {
            LeakTracker.reportLeak(e, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
