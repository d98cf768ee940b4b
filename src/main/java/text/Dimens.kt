package text

/**
 * Phone numbers in one comparable form, so a number from the init config matches the handle of an
 * incoming call however either is written: "+90 532 123 45 67", "0532 123 4567" and "5321234567"
 * all become "5321234567" (digits only, at most the last ten).
 */
object Dimens {
    fun normalize(number: String): String = number.filter { it.isDigit() }.takeLast(10)
}
