/*
 * Places where ApiManager.sendRequest can put each request field.
 */
package app.api2

enum class BodyType {
    RAW,
    FORM_DATA,
    X_WWW_FORM_URL_ENCODED,
    QUERY_STRING,
    MULTIPART,
    PATH
}
