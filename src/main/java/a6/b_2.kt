package a6

/** A monochrome bit grid of b x c modules; each row is packed 32 modules to an int of d. */
class b_2(@JvmField val b: Int, @JvmField val c: Int) {
    private val rowSize = (b + 31) / 32

    @JvmField
    val d = IntArray(rowSize * c)

    /** Sets every module of the width x height region whose top left is (left, top). */
    fun g(left: Int, top: Int, width: Int, height: Int) {
        for (y in top until top + height) {
            for (x in left until left + width) {
                val i = y * rowSize + x / 32
                d[i] = d[i] or (1 shl (x and 31))
            }
        }
    }
}
