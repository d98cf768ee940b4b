/*
 * Runs transform on a new MutablePreferences built from a copy of this map, then returns it.
 */
package a0

suspend fun Preferences.edit(transform: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val mutablePreferences = MutablePreferences(this.asMap().toMutableMap(), false)
    transform(mutablePreferences)

    return mutablePreferences
}
