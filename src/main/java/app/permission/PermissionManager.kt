/*
 * Requests a fixed set of Android runtime permissions and reports the outcome to one
 * PermissionListener. requestPermissions asks only for the missing ones; the result comes back
 * through onRequestPermissionsResult or, after the settings screen, onActivityResult, both matched
 * by this manager's requestCode. handlePermissionResult broadcasts an event for each permission
 * now granted, then either calls onPermissionsGranted, shows a rationale dialog at most once per
 * request, or reports a dismissal. A per-permission-set flag kept in the app's featureFlags
 * remembers that the user closed the dialog, so it is not shown again.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.actions.BasePage
import app.core.BaseApplication
import app.dialog.AlertDialogFragment
import app.util.IntentUtils
import com.almedex.ceptesok.App
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionManager(
    listener: PermissionManager.PermissionListener?,
    rationaleMessage: String?,
    permissionList: Array<String>,
    dialogTitle: String?,
) : BaseManager() {
    private val dialogTitle: String?
    private val rationaleMessage: String?
    private var requestedPermissions: Array<String>? = null
    /**
     * Each instance takes the next value from a shared generator, so results meant for another
     * manager are ignored by the code checks below.
     */
    val requestCode: Int = BasePage.sRequestCodeGenerator.getAndIncrement()
    private val permissions: MutableList<String>?
    @JvmField val listener: PermissionManager.PermissionListener?

    private var dialogPending = true

    /**
     * Set in init from the permission list and read back by the ActionRunner close action, which
     * writes the same flag this class writes.
     */
    @JvmField var closeButtonKey: String = ""
    @JvmField var closeButtonPressed: Boolean = false

    init {
        this.listener = listener
        this.rationaleMessage = rationaleMessage
        permissions = permissionList.toMutableList()
        this.dialogTitle = dialogTitle
        // The app remembers per permission set whether the rationale dialog was closed
        val key = CLOSE_BUTTON_KEY_PREFIX + permissionList.joinToString()
        // joinToString separates with ", ". Example: CAMERA then RECORD_AUDIO gives the prefix
        // followed by "android.permission.CAMERA, android.permission.RECORD_AUDIO"; the same
        // permissions in another order give a different key.
        closeButtonKey = key
        // When every permission is already granted the stored flag is not read and
        // closeButtonPressed stays false.
        if (!hasAllPermissions()) {
            val storedFlag = App.instance.featureFlags[closeButtonKey]
            closeButtonPressed = storedFlag ?: false
        }
    }

    /**
     * Reached when the user returns from the app settings screen opened by the dialog, which is
     * started with this same requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            handlePermissionResult()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>) {
        if (requestCode == this.requestCode) {
            handlePermissionResult()
        }
    }

    /**
     * Runs after each request round, granted or not, and may be entered again after the settings
     * screen returns.
     */
    fun handlePermissionResult() {
        val requestedPermissions = this.requestedPermissions
        if (requestedPermissions != null) {
            for (permission in requestedPermissions) {
                if (PermissionUtils.hasPermission(BaseApplication.context, permission)) {
                    // Listeners get a generic check event carrying the permission name, then a
                    // specific event for the six permissions listed below; any other granted
                    // permission gets only the generic event.
                    sendEvent(EVENT_PERMISSION_CHECK, EventBus.ReceiveType.IMMEDIATELY, permission)
                    when (permission) {
                        "android.permission.ACCESS_FINE_LOCATION" -> {
                            sendEvent(EVENT_LOCATION)
                        }

                        "android.permission.READ_EXTERNAL_STORAGE" -> {
                            sendEvent(EVENT_STORAGE)
                        }

                        "android.permission.SEND_SMS" -> {
                            sendEvent(EVENT_SMS)
                        }

                        "android.permission.CALL_PHONE" -> {
                            sendEvent(EVENT_PHONE)
                        }

                        "android.permission.CAMERA" -> {
                            sendEvent(EVENT_CAMERA)
                        }

                        "android.permission.RECORD_AUDIO" -> {
                            sendEvent(EVENT_AUDIO)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
        if (hasAllPermissions()) {
            listener?.onPermissionsGranted()
            return
        }
        var result = false
        if (permissions != null) {
            var index = 0
            while (index < permissions.size) {
                val permission = permissions.get(index)
                // Stops at the first permission for which Android would show a rationale; if none
                // would, the code treats the denial as permanent. The !! throws when no activity
                // is current.
                result = ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity()!!, permission)
                if (result) break
                index = index + 1
            }
        }
        val permanentlyDenied = !result
        // dialogPending is set true by requestPermissions and cleared here, so the dialog is
        // offered at most once per request. Returning from settings with permissions still missing
        // therefore skips it and reports a dismissal.
        if (dialogPending) {
            dialogPending = false
            // The dialog needs a message, a permanent denial and no earlier close. If the activity
            // is null here, the method returns without calling the listener.
            if (rationaleMessage != null && !result && !closeButtonPressed) {
                val activity = getCurrentActivity()
                if (activity != null) {
                    val builder = AlertDialogFragment()
                    // The positive button opens the app settings screen with requestCode, so the
                    // later onActivityResult reruns this method.
                    builder.setPositiveButton(getLocalizedString(2131887199)) { IntentUtils.openAppSettings(getCurrentActivity()!!, requestCode) }
                    builder.setNegativeButton(getLocalizedString(2131887198)) { listener?.onPermissionsDismissed(true) }
                    // Closing differs from the negative button by also storing the flag, which
                    // suppresses the dialog for this permission set from then on.
                    builder.closeAction = { listener?.onPermissionsDismissed(true); closeButtonPressed = true; App.instance.featureFlags[closeButtonKey] = true }
                    builder.closeVisible = true
                    if (dialogTitle != null) {
                        builder.title = dialogTitle
                    } else {
                        builder.title = getLocalizedString(2131887197)
                    }
                    builder.setMessage(rationaleMessage)
                    builder.show(activity)
                    return
                }
            } else {
                listener?.onPermissionsDismissed(permanentlyDenied)
                return
            }
        } else {
            listener?.onPermissionsDismissed(permanentlyDenied)
        }
    }

    fun requestPermissions() {
        // Already holding everything short-circuits straight to onPermissionsGranted without any
        // system request.
        if (hasAllPermissions()) {
            listener?.onPermissionsGranted()
            return
        }
        // Rearms the one-time dialog for this new request round.
        dialogPending = true
        val list = ArrayList<String>()
        var index = 0
        val permissionsList = permissions
        if (permissionsList != null) {
            while (true) {
                if (index >= permissionsList.size) {
                    break
                }
                val permission = permissionsList.get(index)
                // Any result but PERMISSION_GRANTED counts as missing; only missing permissions are requested. This
                // throws if no activity is current.
                val result = ContextCompat.checkSelfPermission(getCurrentActivity()!!, permission)
                if (result != PackageManager.PERMISSION_GRANTED) {
                    list.add(permission)
                }
                index = index + 1
            }
        }
        val requestedArray = list.toTypedArray()
        requestedPermissions = requestedArray
        // With nothing missing no system request is made and the listener is not called here.
        if (requestedPermissions!!.size == 0) {
            return
        }
        val activity = getCurrentActivity()
        ActivityCompat.requestPermissions(activity!!, requestedPermissions!!, requestCode)
    }

    /**
     * Uses the application context, so it works with no current activity; a null or empty list
     * counts as all granted.
     */
    fun hasAllPermissions(): Boolean {
        if (permissions == null) {
            return true
        }

        val isPermissionMissing = permissions.any { permission ->
            ContextCompat.checkSelfPermission(BaseApplication.context, permission) != PackageManager.PERMISSION_GRANTED
        }

        return !isPermissionMissing
    }

    interface PermissionListener {
        fun onPermissionsGranted()

        fun onPermissionsDismissed(permanentlyDenied: Boolean)
    }

    object PermissionUtils {
        /**
         * Check is specific permission is granted.
         *
         * @return true when permission is granted, false otherwise.
         */
        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            return (ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED)
        }
    }

    companion object {
        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean = PermissionUtils.hasPermission(context, permission)

        /**
         * Each event id is taken from BasePage.nextEventId when the companion is first
         * initialised, so the values depend on that order and are not constants.
         */
        @JvmField val EVENT_PERMISSION_CHECK: Int = BasePage.nextEventId()
        @JvmField val EVENT_LOCATION: Int = BasePage.nextEventId()
        @JvmField val EVENT_CAMERA: Int = BasePage.nextEventId()
        @JvmField val EVENT_STORAGE: Int = BasePage.nextEventId()
        @JvmField val EVENT_AUDIO: Int = BasePage.nextEventId()
        @JvmField val EVENT_SMS: Int = BasePage.nextEventId()
        @JvmField val EVENT_PHONE: Int = BasePage.nextEventId()
        const val CLOSE_BUTTON_KEY_PREFIX: String = "PERMISSION_MANAGER_ALERT_CLOSE_BUTTON_"
    }
}
