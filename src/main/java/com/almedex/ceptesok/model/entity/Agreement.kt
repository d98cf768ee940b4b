/*
 * Holds one agreement record; every property is nullable and defaults to null, so Agreement()
 * builds with no arguments.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.AgreementType
import java.io.Serializable

data class Agreement(
    val id: String? = null,
    val type: AgreementType? = null,
    val content: String? = null,
    val status: String? = null,
    val isForced: Boolean? = null,
) : Serializable
