// Stand-in for the Telnenix SDK's device subscription record (the vendor SDK is not served).
package com.telnenix.sdk.domain.subscription.model

data class Subscription(val token: String?, val contactKey: String?, val deviceId: String?)
