package core.manager.api.rest

import android.content.Context
import app.api2.ApiClient
import app.api2.ApiEndpoint
import app.api2.ApiManager
import com.android.volley.RequestQueue

/**
 * Holds the Volley queue REST requests go through. ApiManager creates the queue on the first
 * request; each request is tagged with its ApiEndpoint, so requests can be cancelled by endpoint.
 */
class VolleyManager(context: Context, manager: ApiManager) : ApiClient(context, manager) {

    var requestQueue: RequestQueue? = null

    fun cancelAllRequests(endpoint: ApiEndpoint) {
        requestQueue?.cancelAll(endpoint)
    }

    fun cancelRequests() {
        requestQueue?.cancelAll { true }
    }
}
