/*
 * Launches external apps from a BaseActivity for dialing, email, web pages, map navigation and
 * this app's settings screen. Each launcher except openNavigation catches any exception from the
 * launch and shows the same AlertDialogFragment, with the could-not-open title, an error message
 * and an OK button. openNavigation builds package-targeted intents for three map apps and uses
 * isAppInstalled to check which ones are present. It then either offers a chooser or falls back to
 * a Google Maps web address.
 */
package app.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import app.actions.BaseActivity
import app.dialog.AlertDialogFragment
import com.almedex.ceptesok.R

object IntentUtils {

    /**
     * A null phone does nothing; ACTION_DIAL only opens the dialer prefilled with tel:phone, so no
     * call is placed here.
     */
    fun callPhone(activity: BaseActivity<*>, phone: String?) {
        phone?.let {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                activity.startActivity(intent)
            } catch (ex: Exception) {
                AlertDialogFragment().apply {
                    title = activity.getString(R.string.action_couldnotopen)
                    setMessage(activity.getString(R.string.error_opening_message))
                    setPositive(activity.getString(R.string.ok))
                }.show(activity)
            }
        }
    }

    /**
     * A null address does nothing; ACTION_SENDTO with a mailto: URI limits handlers to email apps.
     */
    fun sendEmail(activity: BaseActivity<*>, email: String?) {
        email?.let {
            try {
                val intent =
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                activity.startActivity(intent)
            } catch (ex: Exception) {
                AlertDialogFragment().apply {
                    title = activity.getString(R.string.action_couldnotopen)
                    setMessage(activity.getString(R.string.error_opening_message))
                    setPositive(activity.getString(R.string.ok))
                }.show(activity)
            }
        }
    }

    fun openBrowser(activity: BaseActivity<*>, url: String) {
        try {
            // A URL that URLUtil rejects, such as one with no scheme, is skipped silently with no
            // dialog; only a failed launch shows the dialog.
            if (URLUtil.isValidUrl(url)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            }
        } catch (ex: Exception) {
            AlertDialogFragment().apply {
                title = activity.getString(R.string.action_couldnotopen)
                setMessage(activity.getString(R.string.error_opening_message))
                setPositive(activity.getString(R.string.ok))
            }.show(activity)
        }
    }

    /**
     * Behaves the same as openBrowser: valid URLs open with ACTION_VIEW, and invalid ones are
     * ignored without feedback.
     */
    fun openWebUrl(activity: BaseActivity<*>, url: String) {
        try {
            if (URLUtil.isValidUrl(url)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            }
        } catch (ex: Exception) {
            AlertDialogFragment().apply {
                title = activity.getString(R.string.action_couldnotopen)
                setMessage(activity.getString(R.string.error_opening_message))
                setPositive(activity.getString(R.string.ok))
            }.show(activity)
        }
    }

    fun openNavigation(activity: BaseActivity<*>, lat: Double?, lng: Double?) {

        // Yandex Navigator deep link
        val yandexUri =
            Uri.parse("yandexnavi://build_route_on_map?lat_to=$lat&lon_to=$lng")

        // setPackage pins each intent to its map app, so it can resolve only when that package is
        // installed.
        val yandexIntent = Intent(Intent.ACTION_VIEW, yandexUri).apply {
            setPackage("ru.yandex.yandexnavi")
        }

        val isYandexInstalled = isAppInstalled(activity, "ru.yandex.yandexnavi")

        // Google Maps deep link
        val googleMapsUri =
            Uri.parse("google.navigation:q=$lat,$lng&mode=w")

        val googleIntent = Intent(Intent.ACTION_VIEW, googleMapsUri).apply {
            setPackage("com.google.android.apps.maps")
        }

        val isGoogleMapsInstalled = isAppInstalled(activity, "com.google.android.apps.maps")

        // Huawei Maps
        val huaweiUri =
            Uri.parse("mapapp://navigation?daddr=$lat,$lng")

        val huaweiIntent = Intent(Intent.ACTION_VIEW, huaweiUri).apply {
            setPackage("com.huawei.maps.app")
        }
        val ishuaweiInstalled = isAppInstalled(activity, "com.huawei.maps.app")

        // Google Maps is the chooser's target, and the Yandex and Huawei intents are offered as
        // initial entries alongside it.
        val chooser = Intent.createChooser(googleIntent, "Harita Seç")

        chooser.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(yandexIntent, huaweiIntent)
        )

        // When the chooser does not resolve, the method returns without launching anything,
        // including the web fallback.
        if (chooser.resolveActivity(activity.packageManager) != null) {

            // The chooser opens when at least one of the three map packages is found; otherwise a
            // plain ACTION_VIEW of a Google Maps web address with q=lat,lng is launched.
            if (isGoogleMapsInstalled || isYandexInstalled || ishuaweiInstalled) {

                activity.startActivity(chooser, null)

            } else {

                // fallback web

                val fallback =
                    Uri.parse("https://www.google.com/maps?q=$lat,$lng")

                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, fallback),
                    null
                )
            }
        }
    }

    /**
     * Checks installation by looking up application info for the package: a NameNotFoundException
     * means not installed, and any successful lookup means installed.
     */
    fun isAppInstalled(activity: BaseActivity<*>, packageName: String): Boolean {
        return try {
            // API 33 and later take flags as ApplicationInfoFlags; earlier releases use the int
            // overload, here with GET_META_DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(0)
                )
            } else {
                activity.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Opens this app's details page in system settings, addressed by a package: URI of its own
     * package name; the outcome returns to the activity's onActivityResult with requestCode.
     */
    fun openAppSettings(activity: BaseActivity<*>, requestCode: Int) {
        try {
            val intent =
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(intent, requestCode)
        } catch (ex: Exception) {
            AlertDialogFragment().apply {
                title = activity.getString(R.string.action_couldnotopen)
                setMessage(activity.getString(R.string.error_opening_message))
                setPositive(activity.getString(R.string.ok))
            }.show(activity)
        }
    }

}
