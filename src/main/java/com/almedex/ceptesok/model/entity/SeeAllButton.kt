/*
 * Serializable label text plus label and background colors for a see-all button.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class SeeAllButton(
    val label: String?,
    val labelColor: String?,
    val backgroundColor: String?,
): Serializable
