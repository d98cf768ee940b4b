/*
 * Groups a named product and its image with its documents, keyed by publish-date string.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class PesticideProduct(
    val name: String,
    val image: Image,
    val documentsByPublishDate: Map<String, List<PesticideDocument>>
) : Serializable
