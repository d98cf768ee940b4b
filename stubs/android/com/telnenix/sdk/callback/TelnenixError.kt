// Stand-in for the Telnenix SDK's callback error (the vendor SDK is not served).
package com.telnenix.sdk.callback

class TelnenixError(val code: Int, val message: String?)
