/*
 * Groups the doorbell and contactless delivery note options; either may be absent.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class NoteOptions(
        val dontRingTheBell: NoteOption? = null,
        val contactlessDelivery: NoteOption? = null
) : Serializable
