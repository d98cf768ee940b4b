/*
 * Acts as an uncaught-exception handler that wraps an optional default handler and walks the
 * throwable's cause chain. If any stack frame matches the AnalyticsUtils frame check, it records
 * the crash and sends a RadixChecks crash report. It then always hands the crash to the default
 * handler. The nested sender reads cached crash files, keeps the sendable ones sorted by
 * ReportComparator, and posts at most five of them.
 */
package app.crash

import app.analytics.AnalyticsUtils
import app.comparators.ReportComparator
import app.config.CrashConfig
import app.files.CrashFileFilter
import app.report.ErrorReporter
import app.report.RadixChecks
import app.upload.CrashPostCallback
import java.io.File
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.math.min
import org.json.JSONArray

class CrashReportHandler(val defaultHandler: UncaughtExceptionHandler?) : UncaughtExceptionHandler {

    class CrashReportSender {
        fun uploadCrashReports() {
            if (CrashConfig.isReportingDisabled()) {
                return
            }
            val crashReports =
                (AnalyticsUtils.getInstrumentCacheDir()?.listFiles(CrashFileFilter()) ?: emptyArray<File>())
                    .map(RadixChecks.Builder::fromFile)
                    .filter(RadixChecks::isSendable).sortedWith(ReportComparator())
            // limit to 5
            val maxReports = min(crashReports.size, 5)
            val reportsJson = JSONArray()

            for (i in 0 until maxReports) {
                reportsJson.put(crashReports[i])
            }
            // send crashes
            AnalyticsUtils.postInstruments("crash_reports", reportsJson, CrashPostCallback(crashReports))
        }

    }

    companion object {
        val companion = CrashReportSender()

        var instance: CrashReportHandler? = null
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        var t: Throwable? = throwable
        var last: Throwable? = null

        // Walk the cause chain and report the crash once if any frame matches
        outer@ while (t != null && t != last) {
            for (element in t.stackTrace) {
                if (AnalyticsUtils.isFacebookFrame(element)) {
                    ErrorReporter.recordCrash(throwable)
                    RadixChecks.Builder.report(throwable, RadixChecks.Kind.CrashReport).send()
                    break@outer
                }
            }
            last = t
            t = t.cause
        }

        // This runs whether or not a report was sent. A null default handler is skipped.
        defaultHandler?.uncaughtException(thread, throwable)
    }

}
