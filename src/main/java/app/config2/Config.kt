/*
 * Holds a fixed list of two digit strings and one lazily created private value.
 */
package app.config2

object Config {

    private val cachedValue by lazy(ValueInitializer(0))

    val prefixes = listOf("909990000000", "09990000000")


}
