/*
 * Content-type header strings; only the JSON entry carries an explicit charset.
 */
package app.api2

enum class ContentType(var value: String) {
    TEXT_PLAIN("text/plain"),
    APPLICATION_JSON("application/json; charset=utf-8"),
    APPLICATION_X_WWW_FORM_URL_ENCODED("application/x-www-form-urlencoded"),
    MULTIPART_FORM_DATA("multipart/form-data"),
}
