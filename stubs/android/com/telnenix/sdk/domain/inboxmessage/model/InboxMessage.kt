// Stand-in for the Telnenix SDK's inbox message (the vendor SDK is not served).
package com.telnenix.sdk.domain.inboxmessage.model

data class InboxMessage(val id: String, var isClicked: Boolean, val data: InboxMessageData)

data class InboxMessageData(
    val title: String?,
    val message: String?,
    val mediaUrl: String?,
    val targetUrl: String?,
    val receiveDate: Long?,
)
