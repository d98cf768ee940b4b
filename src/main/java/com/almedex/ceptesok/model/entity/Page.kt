/*
 * Serializable paging metadata holding size, total element and page counts, and page number, each
 * nullable.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Page(val size: Int?, val totalElements: Int?, val totalPages: Int?, val number: Int?) : Serializable
