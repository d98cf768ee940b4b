/*
 * Extends BaseResponse with a mutable list of Reason items and derives a list of their description
 * strings from it.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Reason

class ReasonsResponse : BaseResponse() {
    var content: MutableList<Reason>? = null

    /**
     * Builds a fresh list on every read. Null content gives an empty list, and a Reason with a
     * null description throws NullPointerException.
     */
    val contentDescriptionList: ArrayList<String>
        get() {
            val contentList: ArrayList<String> = ArrayList()
            content?.let {
                for (content in it) {
                    contentList.add(content.description!!)
                }
            }
            return contentList
        }
}
