/*
 * Serializable coupon record with nullable id, type, name and description.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Coupon(
        val id: String?,
        val type: String?,
        val name: String?,
        val description: String?
) : Serializable
