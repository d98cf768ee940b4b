/*
 * Serializable store record with optional id, name, address and coordinates, each defaulting to
 * null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class StoreInfo(
    val id: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Serializable
