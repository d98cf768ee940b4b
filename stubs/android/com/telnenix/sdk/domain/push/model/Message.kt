// Stand-in for the Telnenix SDK's push message (the vendor SDK is not served). Built from the push's
// data map: pushId, title, message, mediaUrl, url and an optional JSON array "elements" of carousel items.
package com.telnenix.sdk.domain.push.model

import java.io.Serializable
import org.json.JSONArray

class Message(
    val pushId: String,
    val title: String?,
    val message: String?,
    val mediaUrl: String?,
    val url: String?,
    val messageSource: String,
    val messageId: Int,
    val carouselItems: List<CarouselItem>,
) : Serializable {

    companion object {
        const val SOURCE = "telnenix"

        fun fromData(data: Map<String, String>): Message {
            val pushId = data["pushId"] ?: data.hashCode().toString()
            val items = ArrayList<CarouselItem>()
            data["elements"]?.let { json ->
                runCatching {
                    val array = JSONArray(json)
                    for (i in 0 until array.length()) {
                        val o = array.getJSONObject(i)
                        items.add(CarouselItem(o.optString("title"), o.optString("content"),
                            o.optString("picture"), o.optString("url")))
                    }
                }
            }
            return Message(pushId, data["title"], data["message"], data["mediaUrl"], data["url"],
                data["source"] ?: SOURCE, pushId.hashCode(), items)
        }
    }
}
