// Stand-in for an internal Telnenix SDK configuration step that an R8 dispatcher of the app calls
// (the vendor SDK is not served): it hands the SDK parameters on to the callback.
package com.telnenix.sdk.manager.configuration.util

object ConfigurationUtils {
    @JvmStatic
    fun a(parameters: Any?, callback: Function1<Any?, Any?>) {
        callback.invoke(parameters)
    }
}
