package random

import app.android.SdkVersionHolder
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import random.jdk.ThreadLocalPlatformRandom

abstract class Random2 {

    /**
     * Forwards every call to implementation, which the companion picks once when the class is
     * initialized.
     */
    object Default : Random2(), Serializable {

        override fun nextBits(bitCount: Int) = implementation.nextBits(bitCount)

        override fun nextInt() = implementation.nextInt()

        override fun nextInt(from: Int, until: Int) = implementation.nextInt(from, until)

        /**
         * Serializes as the Serialized proxy so that reading it back resolves to the single
         * Default object.
         */
        private fun writeReplace(): Any = Serialized

        /**
         * Direct deserialization of Default is refused; only the proxy path is accepted.
         */
        private fun readObject(stream: ObjectInputStream): Unit = throw InvalidObjectException("Deserialization is supported via proxy only")

        private object Serialized : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = defaultInstance
        }
    }

    /**
     * Returns the next random Int
     */
    abstract fun nextInt(): Int

    /**
     * Returns the next random Int from the given [from] inclusive
     * to [until] exclusive range in this [Random2] instance.
     */
    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        // Can overflow. For example, from = -1 and until = Int.MAX_VALUE give Int.MIN_VALUE, and
        // wider spans wrap negative.
        val n = until - from

        return when {
            // common path for small bounds
            n > 0 || n == Int.MIN_VALUE -> {
                // For n = 8 there are 28 leading zeros, so this is nextBits(3), giving 0..7.
                // Int.MIN_VALUE also passes and uses nextBits(31).
                val rnd = if ((n and -n) == n) // n is a power of 2
                    nextBits(31 - n.countLeadingZeroBits())
                else {
                    var v: Int
                    // reject values from the incomplete last block to avoid bias
                    do {
                        // Dropping the sign bit keeps bits in 0..Int.MAX_VALUE.
                        val bits = nextInt().ushr(1)
                        v = bits % n
                    } while (bits - v + (n - 1) < 0)
                    v
                }
                from + rnd
            }

            // fallback for large bounds
            else -> {
                // The span exceeds Int.MAX_VALUE, so each raw Int lands inside it more than half
                // the time.
                var rnd: Int
                do {
                    rnd = nextInt()
                } while (rnd !in from..<until)
                rnd
            }
        }
    }

    abstract fun nextBits(bitCount: Int): Int

    private companion object {
        private val defaultInstance = Default

        // SDK versions below 34 use a thread-held java.util.Random, others ThreadLocalRandom
        private val implementation: AbstractPlatformRandom = run {
            // A null sdkVersion selects ThreadLocalPlatformRandom.
            val sdkVersion = SdkVersionHolder.sdkVersion
            if (sdkVersion != null && sdkVersion < 34) PreJellyBeanMr2PlatformRandom() else ThreadLocalPlatformRandom()
        }
    }
}
