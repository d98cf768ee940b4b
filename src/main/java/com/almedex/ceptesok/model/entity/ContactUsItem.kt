package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class ContactUsItem(
    val name: String?,
    val text: String?,
    val subTitles: List<Subtitle>?,
    val orderRequired: Boolean?,
    @Transient var isSelected: Boolean = false
) : Serializable
