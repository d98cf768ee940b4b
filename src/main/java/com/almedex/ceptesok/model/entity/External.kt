/*
 * Wraps a single nullable skuId that defaults to null, so External() is valid.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class External(
    val skuId: String? = null
) : Serializable
