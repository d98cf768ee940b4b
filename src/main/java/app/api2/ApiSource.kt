package app.api2

/**
 * The HTTP status a failed request ended with. [value] is the status code; Unknown stands for a
 * failure without an HTTP answer (no connection, timeout, parse error).
 */
enum class ApiSource(val value: Int) {
    Unknown(-1),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    MethodNotAllowed(405),
    RequestTimeout(408),
    Conflict(409),
    PreconditionFailed(412),
    UnprocessableEntity(422),
    PreconditionRequired(428),
    TooManyRequests(429),
    InternalServerError(500),
    BadGateway(502),
    ServiceUnavailable(503),
    GatewayTimeout(504);

    companion object {
        fun fromCode(code: Int): ApiSource = values().firstOrNull { it.value == code } ?: Unknown
    }
}

/** ApiManager's name for the status of a failed request. */
typealias StatusCode = ApiSource

/** ApiManager's name for [ErrorType]. */
typealias ApiErrorType = ErrorType
