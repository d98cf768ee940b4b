/*
 * Runs a scheduled job that rebuilds a Location from the job's extras and hands it, with its
 * source and optional request id, to GeofenceRequests.handle. The SDK is initialised for
 * geofencing first when needed. Completion is reported afterwards through jobFinished on the main
 * thread, without asking for a reschedule.
 */
package com.telnenix.geofence.manager

import android.app.job.JobParameters
import android.app.job.JobService
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.domain.geofence.model.GeofenceLocationSource
import geofence.GeofenceRequests
import java.util.concurrent.atomic.AtomicInteger

internal class GeofenceJobScheduler : JobService() {

    companion object {
        val counter = AtomicInteger()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        if (!Telnenix.initialized) {
            Telnenix.init(applicationContext, initForGeofence = true)
        }

        // Absent numeric extras read as 0 and an absent provider as null, so missing keys yield a
        // location at 0,0 instead of an error.
        val extras = params.extras
        val lat = extras.getDouble("latitude")
        val lng = extras.getDouble("longitude")
        val accuracy = extras.getDouble("accuracy").toFloat()
        val provider = extras.getString("provider")
        val time = extras.getLong("time")
        val location = Location(provider).apply {
            latitude = lat
            longitude = lng
            this.accuracy = accuracy
            this.time = time
        }
        val source = extras.getString("source") ?: return false
        val locationSource = GeofenceLocationSource.valueOf(source)

        val requestId = extras.getString("geofence_request_id")

        GeofenceRequests.handle(applicationContext, location, locationSource, requestId)
        Handler(Looper.getMainLooper()).post { jobFinished(params, false) }
        counter.set(0)
        // Returning true keeps the job open until the posted jobFinished call runs.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        if (!Telnenix.initialized) {
            Telnenix.init(applicationContext, initForGeofence = true)
        }

        return false
    }
}
