package phone

/** The built-in caller-id numbers, used when neither the init config nor the stored list has any. */
object CallerIdNumbers {
    val defaultNumbers: Set<String> = emptySet()
}
