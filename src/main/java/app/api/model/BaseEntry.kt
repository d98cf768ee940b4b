package app.api.model

import com.google.gson.GsonBuilder

/**
 * Base of entries stored as JSON (e.g. ResponseCache entries in SharedPreferences).
 */
open class BaseEntry {
    fun toJson(): String = GsonBuilder().disableHtmlEscaping().create().toJson(this)
}
