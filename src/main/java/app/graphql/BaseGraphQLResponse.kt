/*
 * Gives GraphQL responses fixed server-status values: never a server error, empty messages, and
 * ignored error-message writes.
 */
package app.graphql

import app.api2.BaseResponse

abstract class BaseGraphQLResponse<T> : BaseResponse() {
    override val isServerErrorReceived: Boolean
        get() {
            return false
        }

    override var serverErrorMessage: String?
        get() {
            return ""
        }
        set(value) {}

    override val serverSuccessMessage: String
        get() {
            return ""
        }
}
