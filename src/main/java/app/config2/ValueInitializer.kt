package app.config2

/**
 * Initializer of Config's lazily computed value: the test phone-number prefixes, read once.
 */
internal class ValueInitializer(private val id: Int) : () -> List<String> {
    override fun invoke(): List<String> = Config.prefixes
}
