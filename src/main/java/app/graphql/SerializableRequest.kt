package app.graphql

import app.api2.ApiRequest

class SerializableRequest<T> : ApiRequest() {
    /** The GraphQL operation this request sends. */
    @Transient
    var requestData: String = ""

    override fun toString(): String {
        // toJson() runs before requestData is read, and its return value is ignored.
        toJson()
        return requestData
    }
}
