/*
 * A serializable pair of an optional numeric id and name.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class AddressFieldItem(val id: Int? = null, val name: String? = null) : Serializable
