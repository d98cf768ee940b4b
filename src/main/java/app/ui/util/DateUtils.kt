/*
 * Turns epoch-millisecond timestamps and yyyy-MM-dd strings into Turkish-locale display text, with
 * the enum values fed straight to SimpleDateFormat and TimeZone. A fresh formatter is built on
 * every call. Each method returns an empty string instead of throwing on missing or unparsable
 * input.
 */
package app.ui.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    enum class DatePattern(val value: String) {
        DD_MM_YYYY_HH_MM("dd.MM.yyyy HH:mm"),
        DD_MM_YYYY("dd/MM/yyyy"),
        DD_MMMM_YYYY("dd MMMM yyyy"),
        DD_MMMM_YYYY_HH_MM("dd MMMM yyyy - HH:mm"),
        D_MMMM_EEEE("d MMMM EEEE"),
        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
        HH_MM("HH:mm")
    }

    enum class TimeZoneType(val value: String) {
        UTC("UTC"),
        GMT("GMT"),
        GMT_PLUS_3("GMT+3")
    }

    fun formatTimestamp(
        timestamp: Long?,
        dateFormat: DatePattern,
        timeZoneType: TimeZoneType
    ): String {
        return try {
            // Zero is treated like null, so the epoch instant itself formats as an empty string.
            if (timestamp == null || timestamp == 0L) {
                ""
            } else {
                val date = Date(timestamp)
                val formatter = SimpleDateFormat(dateFormat.value, Locale("tr"))
                // The zone decides the wall clock: 21:30 UTC formats as 00:30 the next day under
                // GMT_PLUS_3.
                formatter.timeZone = TimeZone.getTimeZone(timeZoneType.value)
                formatter.format(date)
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun formatDate(timestamp: Long?, dateFormat: DatePattern, timeZoneType: TimeZoneType): String =
        formatTimestamp(timestamp, dateFormat, timeZoneType)

    fun formatDayMonthWeekday(dateString: String?): String {
        if (dateString.isNullOrBlank()) return ""
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Parsing is lenient by default, so "2024-13-05" rolls over to 5 January 2025 instead
            // of failing. Text after the date is ignored, because parse only needs a leading
            // match.
            val date = inputFormat.parse(dateString) ?: return ""
            val outputFormat = SimpleDateFormat(DatePattern.D_MMMM_EEEE.value, Locale("tr", "TR"))
            outputFormat.format(date)
        } catch (_: Exception) {
            ""
        }
    }
}
