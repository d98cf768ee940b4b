/*
 * Holds a message and maps its raw type string to an info bar style.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.InfoBarType
import java.io.Serializable

data class Message(
    val text: String? = null,
    val type: String? = null,
    val code: String? = null
) : Serializable {
    /**
     * Only "ERROR" gives ERROR; null or any other type gives INFO.
     */
    val infoBar: InfoBarType
        get() {
            if (type == "ERROR")
                return InfoBarType.ERROR
            else if (type == "INFO")
                return InfoBarType.INFO
            return InfoBarType.INFO
        }
}
