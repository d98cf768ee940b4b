/*
 * Gathers device and install facts from the application context held by App.instance. These are
 * the version label, which store ecosystem is present, a persistent device id, and a way to open
 * the store page. Store detection feeds both getStoreName and openAppStore, and in each of them
 * Google Play services is checked before Huawei Mobile Services.
 */
package app.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.repository.PreferencesStore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.huawei.hms.api.HuaweiApiAvailability
import com.almedex.ceptesok.App
import java.util.UUID

object AppUtils {
    /**
     * Returns the installed versionName prefixed with "v", so 1.2.0 becomes v1.2.0; any lookup
     * failure prints the stack trace and yields an empty string.
     */
    fun getAppVersion(): String {
        return try {
            val app = App.instance.applicationContext
            val pInfo =
                app.packageManager.getPackageInfo(app.packageName, 0)
            "v${pInfo.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getStoreName(): String {
        val context = App.instance.applicationContext
        // Because GMS is tested first, a device with both services reports android; a device with
        // neither gets an empty string.
        return if (isGmsAvailable(context)) {
            "android"
        } else if (isHmsAvailable(context)) {
            "huawei"
        } else {
            ""
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        val context = App.instance.applicationContext
        var deviceId =
            PreferencesStore.getInstance(context).getString("DEVICE_ID")
        // Reuses the stored id so it stays stable across calls; only a null or blank stored value
        // triggers choosing a new one.
        if (deviceId.isNullOrBlank()) {
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // ANDROID_ID can come back null, in which case a random UUID is used instead;
            // whichever value is chosen is saved under DEVICE_ID for later calls.
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
            }
            PreferencesStore.getInstance(context)
                .putString("DEVICE_ID", deviceId)
        }
        return deviceId
    }

    fun isGmsAvailable(context: Context): Boolean {
        val result =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
        return result == ConnectionResult.SUCCESS
    }

    fun isHmsAvailable(context: Context): Boolean {
        val availability = HuaweiApiAvailability.getInstance()
        val result = availability.isHuaweiMobileServicesAvailable(context)
        return result == com.huawei.hms.api.ConnectionResult.SUCCESS
    }

    fun openAppStore(context: FragmentActivity): Boolean {
        val uris = if (isGmsAvailable(context)) {
            listOf(
                "market://details?id=" + context.packageName,
                "https://play.google.com/store/apps/details?id=" + context.packageName
            )
        } else {
            // This branch is taken whenever GMS is absent, even if HMS is also absent.
            listOf(
                "appmarket://details?id=" + context.packageName,
                "https://appgallery.huawei.com/app/YOUR_APP_ID"
            )
        }
        // Tries each URI in order, store-app scheme before web page; the first launch that
        // succeeds returns true, and false means no activity handled any of them.
        for (uri in uris) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                return true
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        return false
    }
}
