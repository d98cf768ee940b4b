/*
 * Name and value pair whose selection flag is skipped by Java serialization.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class DateRangeOption(
    val name: String?,
    val value: String?,
    @Transient var isSelected: Boolean = false
) : Serializable
