package B6

import kotlin.reflect.KClass

/** ASCII encodation of Data Matrix; its companion holds small helpers called through this name. */
class g_2 : g6.c_2 {
    override fun c(d: g6.d_2) {
        val message = d.a
        val pos = d.f
        // Two digits in a row share one codeword.
        if (pos + 1 < message.length - d.i && message[pos] in '0'..'9' && message[pos + 1] in '0'..'9') {
            d.d(((message[pos] - '0') * 10 + (message[pos + 1] - '0') + 130).toChar())
            d.f += 2
            return
        }
        val newMode = d3.b_2.t(message, pos, 0)
        if (newMode != 0) {
            d.d(LATCHES[newMode])
            d.g = newMode
            return
        }
        val c = d.a()
        if (c.code > 127) {
            d.d('\u00eb')
            d.d((c.code - 127).toChar())
        } else {
            d.d((c.code + 1).toChar())
        }
        d.f++
    }

    companion object {
        // Latch codewords to C40, Text, X12, EDIFACT and Base 256.
        private val LATCHES = charArrayOf('\u0000', '\u00e6', '\u00ef', '\u00ee', '\u00f0', '\u00e7')

        /** The device region read from the system properties, once read. */
        @JvmField
        var c: String? = null

        /** The Java class of a Kotlin class. */
        @JvmStatic
        fun r(kClass: KClass<*>): Class<*> = kClass.java

        /** A system property, or null when it can't be read. */
        @JvmStatic
        fun q(name: String): String? = try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
        } catch (e: Exception) {
            null
        }
    }
}
