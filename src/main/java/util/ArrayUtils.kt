package util

/**
 * Shared zero-length arrays, so callers needing an empty result can reuse one instance instead of
 * allocating.
 */
object ArrayUtils {
    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_LONGS = LongArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /** Returns the index of [value] in the first [size] items, or the complement of its insertion point. */
    fun binarySearchInts(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            // Infix ushr binds looser than +, so this is (low + high) ushr 1; the unsigned shift
            // stays correct even if the sum overflows.
            val mid = low + high ushr 1
            val key = array[mid]
            when {
                key < value -> low = mid + 1
                // Reached only when key is not less than value, so this means equal.
                key <= value -> return mid
                else -> high = mid - 1
            }
        }
        // Always negative: insertion point 2 gives -3, size 0 gives -1.
        return low.inv()
    }

    /** Returns the index of [value] in the first [size] items, or the complement of its insertion point. */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = low + high ushr 1
            val midValue = array[mid]
            when {
                midValue < value -> low = mid + 1
                midValue <= value -> return mid
                else -> high = mid - 1
            }
        }
        return low.inv()
    }
}
