package compat

import android.content.Context

/** App-op helpers for API 29 and later. */
object AppOpsCompat {
    /** The package name app ops are noted under for this context. */
    fun getOpPackageName(context: Context): String = context.opPackageName
}
