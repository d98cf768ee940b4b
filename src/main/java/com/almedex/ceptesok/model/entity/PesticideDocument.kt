/*
 * Pairs a document's file URL with its file name; both values are required.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class PesticideDocument(
    val fileUrl: String,
    val fileName: String
) : Serializable
