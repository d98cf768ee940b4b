/*
 * Asks for notification permission on behalf of one message. requestPermission either shows a
 * dialog that opens app settings, or asks the system and marks a request as pending. The answer,
 * or the return from settings, comes back through onRequestPermissionsResult or onActivityResult
 * with this handler's request code. Both end in showRationale, which may offer the settings dialog
 * once for each pending request. The close flag is loaded once, in init.
 */
package app.checkout

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.core.BaseApplication
import app.actions.BasePage
import app.util.IntentUtils
import androidx.core.app.ActivityCompat as ActivityPermissions
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.dialog.AlertDialogFragment
import app.permission.BaseManager
import app.repository.PreferencesStore

/**
 * Checks and requests the notification permission.
 *
 * Below API 33 it offers a dialog that leads to the notification settings; from API 33 on
 * it requests POST_NOTIFICATIONS and, after a denial, offers that dialog unless the stored
 * close flag is set.
 */
class NotificationPermissionHandler(val message: String?) : BaseManager() {

    /**
     * Taken from a shared counter, so this handler reacts only to results carrying its own code.
     */
    val requestCode: Int = BasePage.sRequestCodeGenerator.getAndIncrement()

    /**
     * Fixed at construction; it decides whether requestPermission shows the dialog or asks the
     * system.
     */
    val preTiramisu: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU // 33

    var requestPending = false
    var alertKey: String = ""

    var closeButtonChecked: Boolean = false

    /**
     * The close flag is read only while notifications are not allowed; with permission held it
     * stays false. From API 33, construction needs a current activity, because hasPermission reads
     * it.
     */
    init {
        alertKey = "PERMISSION_MANAGER_ALERT_CLOSE_BUTTON_"
        if (!hasPermission()) {
            val sp = PreferencesStore.Provider.getInstance(
                BaseApplication.ContextHolder2.getContext()
            ).prefs!!
            closeButtonChecked = sp.getBoolean(alertKey, false)
        }
    }



    /**
     * Returning from settings opened with this code re-runs showRationale, which stops at once if
     * notifications are now allowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) showRationale()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>) {
        if (requestCode == this.requestCode) showRationale()
    }

    fun showRationale() {
        if (hasPermission()) return

        // Below API 33 there is no runtime permission to ask about, so rationale is false.
        val rationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityPermissions.shouldShowRequestPermissionRationale(
                currentActivity!!,
                "android.permission.POST_NOTIFICATIONS"
            )
        } else {
            false
        }

        // Consumes the pending flag, so one request leads to at most one dialog. Below API 33 the
        // flag is never set, so nothing is shown after returning from settings.
        if (requestPending) requestPending = false else return

        val msg = message ?: return
        // A true rationale means the system can still ask the user itself, so no settings dialog
        // is added.
        if (rationale) return
        if (closeButtonChecked) return

        val activity = currentActivity
            ?: return

        val alert = AlertDialogFragment()
        // The button opens settings with requestCode, so coming back lands in onActivityResult
        // above.
        alert.setPositive(
            getLocalizedString(2131887199),
            action = { IntentUtils.openAppSettings(currentActivity!!, requestCode) }
        )
        alert.setNegative(
            getLocalizedString(2131887198),
            action = UnitAction(this, 1)
        )
        alert.closeAction = EnableFlagAction(this, 1)
        alert.closeVisible = true
        alert.title = getLocalizedString(2131887087)
        alert.setMessage(msg)
        alert.show(activity)
    }

    fun requestPermission() {
        if (hasPermission()) return

        if (preTiramisu) {
            // Below API 26, nothing is shown.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return // API 26
            val activity = currentActivity ?: return
            val msg = message ?: return


            val alert = AlertDialogFragment()
            alert.setPositive(
                getLocalizedString(2131887199),
                action = { IntentUtils.openAppSettings(activity, requestCode) }
            )
            alert.setNegative(
                getLocalizedString(2131887198),
                action = UnitAction(this, 0)
            )
            alert.closeAction = EnableFlagAction(this, 0)
            alert.closeVisible = true
            alert.setMessage(msg)
            alert.show(activity)
        } else {
            // Set before the request so that showRationale, called from the result, gets past its
            // pending check.
            requestPending = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33
                val activity = currentActivity!!
                ActivityPermissions.requestPermissions(
                    activity,
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    requestCode
                )
            }
        }
    }

    /**
     * From API 33, the runtime grant must be held, and currentActivity must be non-null. Below
     * 33, only the app's notification setting is checked.
     */
    fun hasPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Needs a non-null currentActivity.
            ContextCompat.checkSelfPermission(
                currentActivity!!,
                "android.permission.POST_NOTIFICATIONS"
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(BaseApplication.ContextHolder2.getContext()).areNotificationsEnabled()
        }
}
