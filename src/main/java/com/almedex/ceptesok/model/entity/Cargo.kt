/*
 * Serializable value holding a name and tracking number; either may be null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Cargo(
    val name: String?,
    val trackingNo: String?
) : Serializable
