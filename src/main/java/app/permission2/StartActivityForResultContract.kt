/*
 * Launches a caller-supplied Intent unchanged and wraps the result code and data in an
 * ActivityResult.
 */
package app.permission2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResultContract : BaseResultContract() {

    override fun createIntent(context: Context, input: Any): Intent = input as Intent

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = ActivityResult(resultCode, intent)

}
