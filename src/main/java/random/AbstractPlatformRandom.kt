package random

/**
 * Subclasses only supply impl; nextBits and nextInt both draw from it.
 */
abstract class AbstractPlatformRandom : Random2() {

    abstract val impl: java.util.Random

    // Upper bitCount bits of a random Int, or 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt() = impl.nextInt()

}
