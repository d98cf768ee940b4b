package app.api2

import app.api.model.BaseRequest
import app.api.model.BaseResponse

interface ApiListener {

    fun onApiRequestSend(endpoint: ApiEndpoint, request: BaseRequest)

    fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        response: BaseResponse,
        isFromCache: Boolean
    )
}
