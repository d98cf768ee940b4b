/*
 * Pairs whether a note option is shown with its default state.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class NoteOption(
    val show: Boolean? = null,
    val defaultValue: Boolean? = null
) : Serializable
