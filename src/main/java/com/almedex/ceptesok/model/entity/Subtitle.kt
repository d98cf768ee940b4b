/*
 * Leaf of the Subject hierarchy: a nullable name, a label and an orderRequired flag.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Subtitle(
    val name: String?,
    val nameLabel: String?,
    val orderRequired: Boolean?
) : Serializable
