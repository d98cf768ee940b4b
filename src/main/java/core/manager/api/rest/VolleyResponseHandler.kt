package core.manager.api.rest

import app.api2.ApiEndpoint
import app.api2.ApiRequest
import app.api2.ApiSource
import app.api2.BaseResponse
import app.api2.ErrorType
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError

/**
 * The context of one REST request: which endpoint and request it belongs to and the client that
 * sent it. As Volley's error listener it hands failures to ApiManager with the HTTP status, the
 * kind of error and the error body.
 */
class VolleyResponseHandler(
    val apiClient: VolleyManager,
    val endpoint: ApiEndpoint,
    val request: ApiRequest
) : Response.Listener<BaseResponse>, Response.ErrorListener {

    /** Successful answers are delivered by VolleyRequest itself. */
    override fun onResponse(response: BaseResponse) {
    }

    override fun onErrorResponse(error: VolleyError) {
        val networkResponse = error.networkResponse
        val status = networkResponse?.statusCode ?: ApiSource.Unknown.value
        val errorType = when {
            error is NoConnectionError -> ErrorType.NO_CONNECTION
            error is TimeoutError -> ErrorType.TIMEOUT
            error is AuthFailureError || status == ApiSource.Unauthorized.value -> ErrorType.AUTH_FAILURE
            error is ParseError -> ErrorType.PARSE
            error is ServerError -> ErrorType.SERVER
            error is NetworkError -> ErrorType.NETWORK
            else -> ErrorType.UNKNOWN
        }
        val body = networkResponse?.data?.takeIf { it.isNotEmpty() }?.let { String(it, Charsets.UTF_8) }
        apiClient.manager.handleRequestFailure(endpoint, request, ApiSource.fromCode(status), errorType, body)
    }
}

/** VolleyRequest's name for the handler it reads the request's context from. */
typealias RequestContext = VolleyResponseHandler
