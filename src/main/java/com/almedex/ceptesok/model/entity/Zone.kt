/*
 * Serializable record with no defaults: every field, including both coordinates, must be supplied
 * and non-null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Zone (
    val code: String,
    val type: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val storeCode: String,
) : Serializable
