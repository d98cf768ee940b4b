/*
 * Pairs a ReturnShipmentType value with its display texts, cargo text and a logo given both as a
 * URL and as an Image, all nullable.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.ReturnShipmentType
import java.io.Serializable

data class ReturnShipmentTypeDetail(
        val value: ReturnShipmentType?,
        val text: String?,
        val subText: String?,
        val cargoText: String?,
        val logoUrl: String?,
        val logo: Image?
) : Serializable
