/*
 * Top of the ticket hierarchy: a nullable name and label with its Subject list.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class TicketProperty(
    val name: String?,
    val nameLabel: String?,
    val subjects: List<Subject>?
) : Serializable
