package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class ContactUsItem(
    val name: String?,
    val text: String?,
    val subTitles: List<Subtitle>?,
    val orderRequired: Boolean?,
    @Transient var isSelected: Boolean = false
) : Serializable, Comparable<ContactUsItem> {
    // Lists show the items ordered by their label.
    override fun compareTo(other: ContactUsItem) = compareValues(text, other.text)
}
