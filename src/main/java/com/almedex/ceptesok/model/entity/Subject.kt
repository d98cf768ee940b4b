/*
 * Nullable name and label plus Subtitle children; TicketProperty holds a list of these.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Subject(
    val name: String?,
    val nameLabel: String?,
    val subtitles: List<Subtitle>?
) : Serializable
