/*
 * A singleton that holds a nullable cached status flag, reads a stored status string from a
 * private SharedPreferences file, and posts an event to the "activities" edge of an application id
 * through GraphRequest.
 */
package app.analytics2

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.GraphRequest

/** Caches whether the SDK reported a status, and sends app events for an application id. */
object SdkStatusCache {
    enum class EventType { MOBILE_APP_INSTALL, CUSTOM_APP_EVENTS }

    @JvmStatic
    var cachedStatus: Boolean? = null

    /**
     * Returns the object itself.
     */
    val instance: SdkStatusCache get() = this

    /**
     * Returns null when the "status" key has never been stored.
     */
    fun fetchStatus(context: Context): String? =
        context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE).getString("status", null)

    fun sendEvent(type: EventType, applicationId: String, extras: Map<String, Any?>) {
        val request = GraphRequest.newPostRequest(null, "$applicationId/activities", null, null)
        val parameters = request.parameters
        parameters.putString("event", type.name)
        // Every extra is stored as its toString text, and null values are put as null strings.
        for ((key, value) in extras) parameters.putString(key, value?.toString())
        request.parameters = parameters
        // The request is built even when the SDK is not initialized, but it is sent only if the
        // SDK is initialized. executeAndWait is synchronous, so callers must stay off the main
        // thread.
        if (FacebookSdk.isInitialized()) request.executeAndWait()
    }
}
