package app.graphql

import app.api2.ApiRequest

class SerializableRequest<T> : ApiRequest() {
    override fun toString(): String {
        // toJson() runs before requestData is read, and its return value is ignored.
        toJson()
        return requestData
    }
}
