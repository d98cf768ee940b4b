package app.api2

/**
 * Marks how a request field is sent (body, form, query string or URL path). ApiManager reads it
 * reflectively; a field without it is sent as AppConfig.bodyFormat.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiParam(val type: BodyType = BodyType.RAW)

/** ApiManager's name for [ApiParam]. */
typealias CustomBody = ApiParam
