// Stand-in for the Telnenix SDK's push helpers (the vendor SDK is not served).
package com.telnenix.sdk.util

import com.telnenix.sdk.domain.push.model.Message

object TelnenixUtils {
    /** A push is Telnenix's when its data says source=telnenix or carries a pushId. */
    fun showTelnenixNotification(data: Map<String, String>?): Boolean =
        data != null && (data["source"] == Message.SOURCE || data.containsKey("pushId"))
}
