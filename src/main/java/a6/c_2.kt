package a6

/** A grid of b x c byte cells (0 or 1). */
class c_2(@JvmField val b: Int, @JvmField val c: Int) {
    private val cells = ByteArray(b * c)

    fun e(x: Int, y: Int, value: Boolean) {
        cells[y * b + x] = if (value) 1 else 0
    }

    fun b(x: Int, y: Int): Byte = cells[y * b + x]
}
