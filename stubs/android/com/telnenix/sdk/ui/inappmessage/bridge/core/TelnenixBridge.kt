// Stand-in for the Telnenix in-app message JavaScript bridge (the vendor SDK is not served): it
// passes a message from the in-app page to its handler.
package com.telnenix.sdk.ui.inappmessage.bridge.core

class TelnenixBridge(private val handler: (String) -> Unit = {}) {
    companion object {
        @JvmStatic
        fun a(bridge: TelnenixBridge, message: String) {
            bridge.handler(message)
        }
    }
}
