package textencoding

/**
 * Character classes of data matrix encoding and the look-ahead test of ISO/IEC 16022 that picks
 * the encodation mode for the text from a position: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT and
 * 5 Base256.
 */
object EncodingRules {
    private const val ASCII = 0
    private const val C40 = 1
    private const val TEXT = 2
    private const val X12 = 3
    private const val EDIFACT = 4
    private const val BASE256 = 5

    fun isDigit(ch: Char) = ch in '0'..'9'

    fun isExtendedAscii(ch: Char) = ch.code in 128..255

    private fun isNativeC40(ch: Char) = ch == ' ' || isDigit(ch) || ch in 'A'..'Z'

    private fun isNativeText(ch: Char) = ch == ' ' || isDigit(ch) || ch in 'a'..'z'

    private fun isX12Terminator(ch: Char) = ch == '\r' || ch == '*' || ch == '>'

    private fun isNativeX12(ch: Char) = isX12Terminator(ch) || isNativeC40(ch)

    private fun isNativeEdifact(ch: Char) = ch.code in 32..94

    /** True when mode's count plus margin is below the count of every one of rivals. */
    private fun ahead(counts: IntArray, mode: Int, margin: Int, rivals: List<Int> = (0..5).filter { it != mode }) =
        rivals.all { counts[mode] + margin < counts[it] }

    /** Twelfths of a codeword rounded up to whole codewords. */
    private fun wholeCodewords(twelfths: Int) = (twelfths + 11) / 12

    fun lookAheadTest(message: CharSequence, start: Int, currentMode: Int): Int {
        if (start >= message.length) {
            return currentMode
        }
        // Codewords needed so far per mode, in twelfths so that thirds and quarters add up
        // exactly. Staying in the current mode costs nothing; a latch from ASCII costs one
        // codeword (Base256 a quarter more for its length), from any other mode one more.
        val costs = if (currentMode == ASCII) intArrayOf(0, 12, 12, 12, 12, 15)
        else intArrayOf(12, 24, 24, 24, 24, 27)
        costs[currentMode] = 0
        var pos = start
        while (true) {
            if (pos == message.length) {
                // At the end of the data the whole codewords decide, and ASCII wins a tie.
                val counts = IntArray(6) { wholeCodewords(costs[it]) }
                if (counts.all { counts[ASCII] <= it }) {
                    return ASCII
                }
                return listOf(BASE256, EDIFACT, TEXT, X12).firstOrNull { ahead(counts, it, 0) } ?: C40
            }
            val ch = message[pos++]
            val extended = isExtendedAscii(ch)
            costs[ASCII] = when {
                isDigit(ch) -> costs[ASCII] + 6
                extended -> wholeCodewords(costs[ASCII]) * 12 + 24
                else -> wholeCodewords(costs[ASCII]) * 12 + 12
            }
            costs[C40] += if (isNativeC40(ch)) 8 else if (extended) 32 else 16
            costs[TEXT] += if (isNativeText(ch)) 8 else if (extended) 32 else 16
            costs[X12] += if (isNativeX12(ch)) 8 else if (extended) 52 else 40
            costs[EDIFACT] += if (isNativeEdifact(ch)) 9 else if (extended) 51 else 39
            costs[BASE256] += 12
            if (pos - start < 4) {
                continue
            }
            // From the fourth char on, a mode is chosen once it is clearly cheaper than the rest.
            val counts = IntArray(6) { wholeCodewords(costs[it]) }
            when {
                ahead(counts, ASCII, 0) -> return ASCII
                counts[BASE256] < counts[ASCII] || ahead(counts, BASE256, 1, listOf(C40, TEXT, X12, EDIFACT)) -> return BASE256
                ahead(counts, EDIFACT, 1) -> return EDIFACT
                ahead(counts, TEXT, 1) -> return TEXT
                ahead(counts, X12, 1) -> return X12
                ahead(counts, C40, 1, listOf(ASCII, BASE256, EDIFACT, TEXT)) -> {
                    if (counts[C40] < counts[X12]) {
                        return C40
                    }
                    if (counts[C40] == counts[X12]) {
                        // A tie goes to X12 when an X12 terminator comes before any char X12
                        // cannot encode.
                        var next = pos
                        while (next < message.length && isNativeX12(message[next])) {
                            if (isX12Terminator(message[next])) {
                                return X12
                            }
                            next++
                        }
                        return C40
                    }
                }
            }
        }
    }
}
