/*
 * Failure categories pairing a string resource for the message with a retry flag; only
 * NO_CONNECTION, NETWORK and TIMEOUT are retryable.
 */
package app.api2

import com.almedex.ceptesok.R

enum class ErrorType(var errorMessageResId: Int, var isRetryable: Boolean) {
    NO_CONNECTION(R.string.fail_to_connect, true),
    NETWORK(R.string.fail_network, true),
    TIMEOUT(R.string.fail_time_out, true),
    AUTH_FAILURE(R.string.fail_auth, false),
    PARSE(R.string.fail_to_parse, false),
    SERVER(R.string.fail_server, false),
    UNKNOWN(R.string.fail_unknown, false)
}
