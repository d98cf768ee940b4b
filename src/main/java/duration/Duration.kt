package duration

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * A time duration held in a single [Long]: the lowest bit is the unit flag
 * (0 - nanoseconds, 1 - milliseconds) and the remaining bits hold the value.
 */
class Duration(val rawValue: Long) : Comparable<Duration> {

    /**
     * Same sign with different unit flags is decided by the flag alone, with the millisecond value
     * counted as larger in magnitude. For two negatives the order is reversed; everything else
     * compares as plain Longs.
     */
    override fun compareTo(other: Duration): Int {
        val otherValue = other.rawValue
        val value = rawValue
        val diffValue = value xor otherValue
        if (diffValue >= 0L && (diffValue.toInt() and 1) != 0) {
            // Same sign but different units: the unit flag decides
            val unitDiff = (value.toInt() and 1) - (otherValue.toInt() and 1)
            return if (value < 0L) -unitDiff else unitDiff
        }
        return value.compareTo(otherValue)
    }

    override fun equals(other: Any?) = other is Duration && this.rawValue == other.rawValue

    /**
     * Folds the high 32 bits into the low 32, so both halves affect the hash.
     */
    override fun hashCode(): Int = (rawValue xor (rawValue ushr 32)).toInt()

    override fun toString(): String {
        val r = rawValue
        if (r == 0L) return "0s"

        if (r == INFINITE) return "Infinity"
        if (r == NEG_INFINITE) return "-Infinity"

        val isNegative = r < 0

        /**
         * For negative durations the sign is written once in front of all components.
         */
        val sb = StringBuilder()
        if (isNegative) sb.append('-')

        // Negate the value while keeping its unit flag
        val absValue = if (isNegative) (r.toInt() and 1) + (-(r shr 1) shl 1) else r

        val d = convertTo(absValue, DurationUnit.DAYS)
        val h = if (isInfinite(absValue)) 0 else (convertTo(absValue, DurationUnit.HOURS) % 24).toInt()
        val m = if (isInfinite(absValue)) 0 else (convertTo(absValue, DurationUnit.MINUTES) % 60).toInt()
        val s = if (isInfinite(absValue)) 0 else (convertTo(absValue, DurationUnit.SECONDS) % 60).toInt()
        // Sub-second part in nanoseconds. In milliseconds, amount 1500 gives 500 * 1_000_000; in
        // nanoseconds, the amount modulo 1_000_000_000.
        val ns = when {
            isInfinite(absValue) -> 0
            (absValue.toInt() and 1) == 1 -> ((absValue shr 1) % 1_000 * 1_000_000).toInt()
            else -> ((absValue shr 1) % 1_000_000_000).toInt()
        }
        val hasDays = d != 0L
        val hasHours = h != 0
        val hasMinutes = m != 0
        val hasSeconds = s != 0 || ns != 0
        var components = 0

        if (hasDays) {
            sb.append(d).append('d')
            components = 1
        }
        // Zero hours are still printed between days and a lower component, as in "1d 0h 5m".
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            if (components++ > 0) sb.append(' ')
            sb.append(h).append('h')
        }
        // Zero minutes are likewise kept between a higher unit and seconds, as in "2h 0m 3s".
        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            if (components++ > 0) sb.append(' ')
            sb.append(m).append('m')
        }
        if (hasSeconds) {
            if (components++ > 0) sb.append(' ')
            when {
                // A duration under one second uses the largest unit that fits: 1_500_000 ns prints
                // as "1.5ms".
                s == 0 && !hasDays && !hasHours && !hasMinutes -> {
                    when {
                        ns >= 1_000_000 -> appendFractional(ns / 1_000_000, ns % 1_000_000, 6, "ms", sb)
                        ns >= 1_000 -> appendFractional(ns / 1_000, ns % 1_000, 3, "us", sb)
                        else -> sb.append(ns).append("ns")
                    }
                }
                else -> appendFractional(s, ns, 9, "s", sb)
            }
        }

        /**
         * For negative durations with more than one component the components
         * are wrapped in parentheses after the leading '-'.
         */
        if (isNegative && components > 1) sb.insert(1, '(').append(')')

        return sb.toString()
    }

    companion object {
        const val ZERO = 0
        /** Raw value of the positive infinite duration. */
        const val INFINITE = Long.MAX_VALUE
        /** Raw value of the negative infinite duration. */
        const val NEG_INFINITE = -9223372036854775805L

        @JvmStatic
        fun appendFractional(whole: Int, fractional: Int, fracDigits: Int, unitName: String, sb: StringBuilder) {
            sb.append(whole)
            if (fractional != 0) {
                sb.append('.')
                val fracString = fractional.toString().padStart(fracDigits, '0')
                val nonZeroDigits = fracString.indexOfLast { it != '0' } + 1
                // Up to two significant digits are kept as they are. Longer fractions are padded
                // to a multiple of three: "120000000" gives "12", "123400000" gives "123400".
                if (nonZeroDigits < 3) {
                    sb.append(fracString, 0, nonZeroDigits)
                } else {
                    sb.append(fracString, 0, (nonZeroDigits + 2) / 3 * 3)
                }
            }
            sb.append(unitName)
        }

        @JvmStatic
        fun isInfinite(value: Long) = value == INFINITE || value == NEG_INFINITE

        /**
         * Converts a raw duration value to whole [unit]s.
         * Infinite values give [Long.MAX_VALUE] or [Long.MIN_VALUE].
         */
        @JvmStatic
        fun convertTo(raw: Long, unit: DurationUnit): Long {
            if (raw == INFINITE) return Long.MAX_VALUE
            else if (raw == NEG_INFINITE) return Long.MIN_VALUE
            // Arithmetic shift keeps the sign of the value.
            val amount = raw shr 1
            val sourceUnit = if ((raw.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
            // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
            // Long.MAX_VALUE on overflow. Example: raw 7 is 3 ms, which is 0 seconds.
            return unit.toTimeUnit().convert(amount, sourceUnit.toTimeUnit())
        }
    }
}
