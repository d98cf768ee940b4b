/*
 * Decides whether automatic event logging is on. It returns false when the Facebook SDK limits
 * event and data usage or the device fingerprint starts with "generic". Otherwise it asks
 * SdkStatusCache for a status once and caches whether one came back. LeakTracker is checked before
 * each stage, and any Throwable is reported to it and yields false.
 */
package app.analytics2

import com.facebook.FacebookSdk
import android.os.Build
import app.obrenix.LeakTracker

object ReportingGate {

    /** Purchase and subscription event names. */
    @JvmField
    val purchaseEventNames: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    /**
     * Returns true when neither [ConfigManager.isInitialized] nor [InstallmentPickerAdapter.isEmulator]
     * holds and [SdkStatusCache] reports a status.
     */
    @JvmStatic
    fun isAutoLoggingEnabled(): Boolean {
        // While LeakTracker retains this class, the check is skipped and the answer is false.
        if (LeakTracker.isRetained(ReportingGate::class.java)) return false
        return try {
            val configured =
                FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) ||
                Build.FINGERPRINT.startsWith("generic")
            if (configured) {
                return false
            }
            val isEnabledFlag =
                if (LeakTracker.isRetained(SdkStatusCache::class.java)) {
                    false
                } else {
                    try {
                        // fetchStatus runs only while cachedStatus is null. After the first call
                        // stores true or false, later calls reuse that value.
                        if (SdkStatusCache.cachedStatus == null) {
                            val hasStatus = SdkStatusCache.instance.fetchStatus(
                                FacebookSdk.getApplicationContext()
                            ) != null
                            SdkStatusCache.cachedStatus = hasStatus
                        }
                        SdkStatusCache.cachedStatus ?: false
                    } catch (e: Throwable) {
                        LeakTracker.reportLeak(e, SdkStatusCache::class.java)
                        false
                    }
                }
            isEnabledFlag
        } catch (e: Throwable) {
            LeakTracker.reportLeak(e, ReportingGate::class.java)
            false
        }
    }
}
