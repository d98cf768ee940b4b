package app.permission2

import androidx.activity.result.contract.ActivityResultContract

/** Base of the app's activity-result contracts: untyped input, untyped result. */
abstract class BaseResultContract : ActivityResultContract<Any, Any?>()
