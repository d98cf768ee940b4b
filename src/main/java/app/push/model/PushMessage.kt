package app.push.model

import java.io.Serializable

/** A received push, as broadcast by the push services to the open screens. */
data class PushMessage(
    val title: String?,
    val body: String?,
    val data: HashMap<String, String>,
) : Serializable {
    companion object {
        fun prepare(message: com.google.firebase.messaging.RemoteMessage) =
            PushMessage(message.notification?.title, message.notification?.body, HashMap(message.data))

        fun prepareForHms(message: com.huawei.hms.push.RemoteMessage) =
            PushMessage(null, null, HashMap(message.dataOfMap ?: emptyMap()))
    }
}
