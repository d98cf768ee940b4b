/*
 * Holds one serializable content entry with text, link, type, channels, service type and order;
 * every field defaults to null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CorporateContent(
        val description: String? = null,
        val title: String? = null,
        val url: String? = null,
        val corporateContentType: String? = null,
        val channels: List<String>? = null,
        val serviceType: String? = null,
        val order: Int? = null
) : Serializable
