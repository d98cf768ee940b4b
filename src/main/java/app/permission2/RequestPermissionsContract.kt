/*
 * Implements the multiple-permission request contract over untyped input, which must be an
 * Array<String>. getSynchronousResult skips launching when the array is empty or every permission
 * is already granted, and answers immediately with a map. Otherwise it returns null, so the
 * platform launches the intent from createIntent. parseResult turns the returned permission names
 * and grant codes into a name-to-granted map, or an empty map on cancel or missing extras.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult as Resolution

class RequestPermissionsContract : BaseResultContract() {

    override fun createIntent(context: Context, input: Any): Intent = Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        .putExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS",
            input as Array<String>
        )

    override fun getSynchronousResult(context: Context, input: Any): Resolution<Any?>? {
        val permissions = input as Array<String>

        if (permissions.isEmpty()) {
            return Resolution(emptyMap<String, Boolean>())
        }

        val allGranted =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        // A partly granted set returns null, so the system dialog is shown.
        return if (allGranted) {
            val output = mutableMapOf<String, Boolean>()

            for (permission in permissions) {
                output[permission] = true
            }
            Resolution(output)
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return emptyMap<String, Boolean>()
        }

        val permissions: Array<String>? =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults: IntArray? =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        if (grantResults == null || permissions == null) {
            return emptyMap<String, Boolean>()
        }

        val granted = grantResults.map { it == PackageManager.PERMISSION_GRANTED }

        // zip pairs names and results by index and drops any extra entries from the longer array.
        return permissions.asList().zip(granted).toMap()
    }

}
