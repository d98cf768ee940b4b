/*
 * Pairs an HTTP header name with its value; as a data class, equality compares both fields.
 */
package app.http

data class HttpHeader(val name: String, val value: String)
