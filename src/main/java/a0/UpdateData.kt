/*
 * Passes this to transform, casts the result to MutablePreferences, sets its b flag to true and
 * returns it.
 */
package a0

suspend fun Preferences.updateData(
    transform: suspend (t: Preferences) -> Preferences,
): Preferences {
    val updated = transform(this)
    (updated as MutablePreferences).b.set(true)
    return updated
}
