/*
 * Serializable value holder whose fields are all nullable and default to null, so any subset can
 * be built.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Data(
    val id: Int? = null,
    val parentId: Int? = null,
    val rootId: Int? = null,
    val code: String? = null,
    val label: String? = null,
    val path: String? = null,
    val level: Int? = null,
    val imageUrl: Image? = null,
): Serializable
