/*
 * Serializable holder for an optional brand name, null by default.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Brand(val name: String? = null) : Serializable
