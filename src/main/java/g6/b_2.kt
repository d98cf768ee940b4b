package g6

/**
 * Module placement of a Data Matrix symbol (ISO/IEC 16022): codewords go into a grid of b rows and
 * c columns; d holds each module (-1 not yet placed, 0 light, 1 dark).
 */
class b_2(private val codewords: CharSequence, @JvmField val c: Int, @JvmField val b: Int) {
    @JvmField
    val d = ByteArray(b * c).also { it.fill(-1) }

    /** Places bit number bit (1 = most significant) of codeword pos at (row, col), wrapping past the edges. */
    fun a(row: Int, col: Int, pos: Int, bit: Int) {
        var r = row
        var cl = col
        if (r < 0) {
            r += b
            cl += 4 - (b + 4) % 8
        }
        if (cl < 0) {
            cl += c
            r += 4 - (c + 4) % 8
        }
        val value = codewords[pos].code and (1 shl (8 - bit))
        d[r * c + cl] = if (value != 0) 1 else 0
    }

    /** Places codeword pos in the standard eight-module shape whose lower right module is (row, col). */
    fun b(row: Int, col: Int, pos: Int) {
        a(row - 2, col - 2, pos, 1)
        a(row - 2, col - 1, pos, 2)
        a(row - 1, col - 2, pos, 3)
        a(row - 1, col - 1, pos, 4)
        a(row - 1, col, pos, 5)
        a(row, col - 2, pos, 6)
        a(row, col - 1, pos, 7)
        a(row, col, pos, 8)
    }
}
