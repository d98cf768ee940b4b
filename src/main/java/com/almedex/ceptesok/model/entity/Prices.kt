/*
 * Groups a discounted, an original and a pricewVAT balance, each optional.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Prices(
    val discounted: Balance? = null,

    val original: Balance? = null,

    val pricewVAT: Balance? = null
) : Serializable
