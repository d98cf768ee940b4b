package g6

/** Data Matrix error correction: Reed-Solomon codewords over GF(256), field polynomial 0x12D. */
object e_2 {
    private val exp = IntArray(255)
    private val log = IntArray(256)

    init {
        var x = 1
        for (i in 0 until 255) {
            exp[i] = x
            log[x] = i
            x = x shl 1
            if (x >= 256) x = x xor 0x12D
        }
    }

    private fun mul(a: Int, b: Int): Int = if (a == 0 || b == 0) 0 else exp[(log[a] + log[b]) % 255]

    /** The count error codewords of the data codewords. */
    @JvmStatic
    fun a(count: Int, data: String): String {
        // Generator polynomial (x + 2^1)...(x + 2^count), highest power first.
        var g = intArrayOf(1)
        for (i in 1..count) {
            val next = IntArray(g.size + 1)
            for (j in g.indices) {
                next[j] = next[j] xor g[j]
                next[j + 1] = next[j + 1] xor mul(g[j], exp[i])
            }
            g = next
        }
        // Remainder of data(x) * x^count divided by the generator.
        val rest = IntArray(count)
        for (ch in data) {
            val factor = ch.code xor rest[0]
            for (k in 0 until count - 1) {
                rest[k] = rest[k + 1] xor mul(factor, g[k + 1])
            }
            rest[count - 1] = mul(factor, g[count])
        }
        return String(CharArray(count) { rest[it].toChar() })
    }
}
