/*
 * Rows for one list that mixes date header rows with document rows; the sealed type limits rows to
 * these two kinds.
 */
package com.almedex.ceptesok.model.entity

sealed class PesticideReportListItem {

    data class DateHeader(
        val date: String,
        val formattedDate: String
    ) : PesticideReportListItem()

    data class Document(
        val document: PesticideDocument
    ) : PesticideReportListItem()
}
