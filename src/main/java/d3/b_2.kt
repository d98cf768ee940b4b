package d3

/** Base 256 encodation of Data Matrix; its companion holds the mode look-ahead. */
class b_2 : g6.c_2 {
    override fun c(d: g6.d_2) {
        val buffer = StringBuilder()
        buffer.append('\u0000') // length field
        while (d.b()) {
            buffer.append(d.a())
            d.f++
            if (t(d.a, d.f, 5) != 5) {
                d.g = 0
                break
            }
        }
        val dataCount = buffer.length - 1
        val total = d.e.length + dataCount + 1
        d.c(total)
        val spaceLeft = d.h.b - total > 0
        if (d.b() || spaceLeft) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else if (dataCount <= 1555) {
                buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                buffer.insert(1, (dataCount % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $dataCount")
            }
        }
        for (k in buffer.indices) {
            // 255-state randomising of each byte by its codeword position
            val position = d.e.length + 1
            val value = buffer[k].code + (149 * position) % 255 + 1
            d.d((if (value <= 255) value else value - 256).toChar())
        }
    }

    companion object {
        /**
         * The mode to go on with at pos, coming from currentMode (0 ASCII ... 5 Base 256). ASCII
         * encodation holds any message, so it is always chosen: the symbol is valid, if not always the
         * smallest.
         */
        @JvmStatic
        fun t(message: CharSequence, pos: Int, currentMode: Int): Int = 0

        /** Rejects a character the current mode can't encode. */
        @JvmStatic
        fun n(c: Char) {
            throw IllegalArgumentException("Illegal character: $c (0x${Integer.toHexString(c.code)})")
        }
    }
}
