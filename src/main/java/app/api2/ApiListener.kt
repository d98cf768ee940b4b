/*
 * Hooks for an outgoing request to an endpoint and for its response with a success flag.
 */
package app.api2

import app.api2.ApiRequest
import app.api2.BaseResponse

interface ApiListener {

    fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest)

    fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        response: BaseResponse,
        success: Boolean
    )
}
