/*
 * Serializable record whose mutable fields all default to null, so an instance can start empty and
 * be filled later.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class VariantOffer (
    var id : String? = null,
    var variantOrder : Int? = null,
    var path : String? = null,
    var prices : Prices? = null,
    var cartQuantity : CartQuantity? = null
) : Serializable
