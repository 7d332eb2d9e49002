/*
 * Turns sensor readings into shake triggers: each event's three axis values are scaled to g and
 * combined into one magnitude, and a magnitude above 2.3 calls initialize on the attached
 * listener. Without a listener, events are ignored. Any thrown error goes to ErrorReporter rather
 * than out of the sensor callback.
 */
package app.elratec

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.storage.EventTask
import reporting.ErrorReporter
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    @JvmField
    var listener: EventTask? = null

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (ErrorReporter.isDisabled(this)) {
            return
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (ErrorReporter.isDisabled(this)) {
            return
        }
        try {
            listener?.let {
                val values = event.values
                val gX = (values[0] / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (values[1] / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (values[2] / SensorManager.GRAVITY_EARTH).toDouble()

                // Example: a reading of (0, 0, 24.5) m/s² gives about 2.5 g, which passes the
                // check, while a device at rest reads about 1 g.
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ).toDouble()

                // Total acceleration in g; above 2.3 g counts as a shake
                if (gForce > 2.3) {
                    it.initialize()
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.log(this, e)
        }
    }
}
