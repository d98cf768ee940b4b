/*
 * Describes one selectable alternative, with its selection state kept out of Java serialization.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

/**
 * isSelected is a constructor property, so toggling it changes equals and hashCode.
 */
data class AlternativeProductChoice(
    val code: String?,
    val title: String?,
    val description: String?,
    @Transient
    var isSelected: Boolean = false
) : Serializable
