/*
 * Serializable buyer data; all four fields are nullable but have no defaults, so callers must pass
 * each one.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.GenderType
import java.io.Serializable

data class IndividualBuyer(val surname : String?,
                           val gender: GenderType?,
                           val birthdate: Long?,
                           val name: String?): Serializable
