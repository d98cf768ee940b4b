/*
 * Serializable pairing of an optional order button type with its label.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.OrderButtonType

import java.io.Serializable

data class Button(
    val type: OrderButtonType?,
    val text: String?
) : Serializable
