/*
 * Serializable pairing of an optional numeric id with a group name.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CampaignGroupName(
    val id: Int?,
    val groupName: String?
) : Serializable
