package app.integration

import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.models.validateflow.VerifyResponse
import okhttp3.Headers
import java.util.UUID

/**
 * Outcome of a card-wallet SDK check (SuccessResult / FailureResult). The companion holds the SDK's
 * shared follow-up state (token, next path, 3-D Secure and loan URLs, set from a 202 reply) and
 * the formatting of its error texts.
 */
abstract class Result {
    companion object {
        @JvmField var authToken: String = ""
        @JvmField var endpointPath: String? = null
        @JvmField var url3d: String? = null
        @JvmField var url3dSuccess: String? = null
        @JvmField var url3dFail: String? = null
        @JvmField var loanUrl: String? = null
        @JvmField var loanFail: String? = null
        @JvmField var loanSuccess: String? = null

        @JvmStatic fun errorMessage(error: MPError, message: String): String =
            if (message.isEmpty()) error.name else "${error.name} $message"

        @JvmStatic fun formatMessage(error: MPError, message: String): String = errorMessage(error, message)
        @JvmStatic fun formatError(error: MPError, message: String): String = errorMessage(error, message)
        @JvmStatic fun describeError(error: MPError, message: String): String = errorMessage(error, message)
        @JvmStatic fun concat(error: MPError, message: String): String = errorMessage(error, message)

        @JvmStatic fun generateRequestId(): String = UUID.randomUUID().toString()

        /** Keeps what a follow-up (202) reply hands on: its token, its next path and its 3-D Secure URLs. */
        @JvmStatic fun applyResponseHeaders(headers: Headers, response: VerifyResponse?) {
            headers["Location"]?.let { endpointPath = it }
            if (response == null) return
            response.token?.let { authToken = it }
            url3d = response.url3d
            url3dSuccess = response.url3dSuccess
            url3dFail = response.url3dFail
        }
    }
}
