/*
 * Serializable value pairing a card brand with a regex string and logo.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CardRegex(
    val brand: String,
    val regex: String,
    val logo: Image
) : Serializable
