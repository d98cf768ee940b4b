/*
 * Mutable holder for entered card details, a validity flag and the save choice.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

class NewCardInfo : Serializable {

    var isValid: Boolean = false
    var cardNumber: String? = null
    var cardName: String = ""
    var date: String? = null
    var cvv: String? = null
    var isSaveChecked: Boolean? = null

}
