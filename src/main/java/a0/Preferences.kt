package a0

abstract class Preferences {

    /**
     * Key for accessing typed data in [Preferences].
     *
     * @param T The type of value associated with the key.
     * @property name The name of the key.
     */
    class Key<T : Any>(val name: String) {
        /**
         * Equality and hashing use the name only, so keys with the same name but different value
         * types are equal and collide in maps.
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is Key<*> -> this.name == other.name
                else -> false
            }
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    class b_2<T>

    /**
     * Gets a value from preferences.
     *
     * @param key The key for the value to retrieve.
     * @return The value, or `null` if the key is not found.
     */
    abstract operator fun <T : Any> get(key: Key<T>): T?

    /**
     * Converts preferences to a map of keys to values.
     *
     * @return A map of key-value pairs.
     */
    abstract fun asMap(): Map<Key<*>, Any>
}
