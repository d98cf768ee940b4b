package c5

/** Starts a view walk for an iterator. */
object b_2 {
    /** The walk of block, to be stepped through by the iterator it (completion is that same iterator). */
    @JvmStatic
    fun i(block: R.K_2, it: Any?, completion: Any?): Iterator<Any?> = block.b().iterator()
}
