/*
 * Sorts a throwable into the API error kinds: connection, timeout, client HTTP, server HTTP or
 * unknown.
 */
package com.telnenix.sdk.util.extension

import com.telnenix.sdk.data.remote.error.TelnenixApiError
import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

fun Throwable.mapToTelnenixApiError(): TelnenixApiError {
    return when (this) {
        is IOException -> {
            TelnenixApiError.connectionError(this)
        }
        is TimeoutException -> {
            TelnenixApiError.timeOutError(this)
        }
        is HttpException -> {
            val code = response()?.code()
            val errorBody = response()?.errorBody()
            // A missing response leaves code null, which falls in neither range and goes to
            // unknownError. For example, 404 maps to apiError, 503 to serverError and 302 to
            // unknownError.
            if (code in 400..499)
                TelnenixApiError.apiError(this, code, errorBody, this.message())
            else if (code in 500..599)
                TelnenixApiError.serverError(this, code)
            else
                TelnenixApiError.unknownError(this)
        }
        else -> TelnenixApiError.unknownError(this)
    }
}
