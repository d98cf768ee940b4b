// Stand-in for the Telnenix SDK's result callback (the vendor SDK is not served).
package com.telnenix.sdk.callback

interface TelnenixCallback<T> {
    fun onResult(result: T)
    fun onError(error: TelnenixError)
}
