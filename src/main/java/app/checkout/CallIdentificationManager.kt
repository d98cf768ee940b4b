/*
 * Asks the system for the call-screening role on behalf of OrderDetailFragment and reports the
 * outcome through a RoleListener. RoleChecks answers whether the role exists and whether it is
 * held. requestCallScreeningRole answers at once when it can; otherwise it starts the system role
 * request. That result returns to onActivityResult under roleRequestCode and is judged by checking
 * the role again.
 */
package app.checkout

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.actions.BasePage.Ids.sRequestCodeGenerator
import app.core.BaseApplication
import app.permission.BaseManager
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment

class CallIdentificationManager(
  bindingFragment: OrderDetailFragment,
  callback: RoleListener? = null,
) : BaseManager() {
  object RoleChecks {
    @JvmStatic
    fun isRoleAvailable(context: Context?): Boolean {
      // Needs a context and API 29 or newer; a missing RoleManager counts as unavailable.
      return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (context.getSystemService(
        RoleManager::class.java
      )?.let { roleManager ->
        roleManager.isRoleAvailable(
          RoleManager.ROLE_CALL_SCREENING
        )
      } ?: false)
    }

    @JvmStatic
    fun isRoleHeld(context: Context?): Boolean {
      // context!! is reached only after isRoleAvailable returned true, which requires a non-null
      // context.
      return isRoleAvailable(context) && context!!
        .getSystemService(RoleManager::class.java)
        ?.let { roleManager -> roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING) } ?: false
    }
  }

  interface RoleListener {
    fun onRoleGranted(fromLauncher: Boolean)
    fun onRoleDenied()
    fun onNotSupported()
  }

  private val callback: RoleListener?
  private val roleRequestCode: Int
  private val roleSettingsRequestCode: Int

  init {
    // The manager registers itself with the fragment before initialize runs, and then takes two
    // fresh request codes so its results can be told apart.
    this.alive = true
    FirebaseLogger.instance.logFirebase("Manager log: " + CallIdentificationManager::class.java.simpleName + " created by " + OrderDetailFragment::class.java.simpleName)
    fragment = bindingFragment
    bindingFragment.addBaseManager(this)
    this.initialize()
    this.callback = callback
    roleRequestCode = sRequestCodeGenerator.andIncrement
    roleSettingsRequestCode = sRequestCodeGenerator.andIncrement
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == roleRequestCode) {
      // The result code is not read; the role is checked again with the application context, so a
      // denial and a cancel both end in onRoleDenied.
      val context: Context? = BaseApplication.getContext()
      val isRoleHeld = RoleChecks.isRoleHeld(context)
      val roleListener = callback
      if (isRoleHeld) {
        roleListener?.onRoleGranted(false)
      } else {
        roleListener?.onRoleDenied()
      }
    }

  }

  /** Asks for the call-screening role; an unsupported device or a role already held answers at once. */
  fun requestCallScreeningRole() {
    val activity = getCurrentActivity()
    if (activity == null || !RoleChecks.isRoleAvailable(activity)) { callback?.onNotSupported(); return }
    // onRoleGranted gets true here, and false when the role is found held after the system
    // request.
    if (RoleChecks.isRoleHeld(activity)) { callback?.onRoleGranted(true); return }
    activity.startActivityForResult(CallScreeningHelper.createCallScreeningRoleIntent(activity.getSystemService(RoleManager::class.java)), roleRequestCode)
  }

  fun areNotificationsEnabled(): Boolean =
    androidx.core.app.NotificationManagerCompat.from(BaseApplication.getContext()).areNotificationsEnabled()

  fun openAppSettings() {
    // Does nothing when there is no current activity.
    getCurrentActivity()?.let { app.util.IntentUtils.openAppSettings(it, roleSettingsRequestCode) }
  }

  companion object {
    const val DEFAULT_CODE: Int = 0
  }
}
