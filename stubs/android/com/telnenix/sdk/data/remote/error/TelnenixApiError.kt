// Stand-in for the Telnenix SDK's API error type (the vendor SDK is not served).
package com.telnenix.sdk.data.remote.error

import okhttp3.ResponseBody

sealed class TelnenixApiError(val cause: Throwable) {
    class Connection(cause: Throwable) : TelnenixApiError(cause)
    class TimeOut(cause: Throwable) : TelnenixApiError(cause)
    class Api(cause: Throwable, val code: Int?, val errorBody: ResponseBody?, val message: String?) : TelnenixApiError(cause)
    class Server(cause: Throwable, val code: Int?) : TelnenixApiError(cause)
    class Unknown(cause: Throwable) : TelnenixApiError(cause)

    companion object {
        fun connectionError(cause: Throwable): TelnenixApiError = Connection(cause)
        fun timeOutError(cause: Throwable): TelnenixApiError = TimeOut(cause)
        fun apiError(cause: Throwable, code: Int?, errorBody: ResponseBody?, message: String?): TelnenixApiError =
            Api(cause, code, errorBody, message)
        fun serverError(cause: Throwable, code: Int?): TelnenixApiError = Server(cause, code)
        fun unknownError(cause: Throwable): TelnenixApiError = Unknown(cause)
    }
}
