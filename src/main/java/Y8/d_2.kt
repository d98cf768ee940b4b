package Y8

/** A Kotlin class reference. */
typealias d_2 = kotlin.reflect.KClass<*>
