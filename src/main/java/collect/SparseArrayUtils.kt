package collect

import java.util.ConcurrentModificationException
import util.ArrayUtils

/**
 * Shared helpers that work directly on the keys and values arrays of a SparseKeyedArray.
 */
object SparseArrayUtils {
    val TOMBSTONE: Any = Any()
    /**
     * Both arrays get the same length, so the keys and values at an index always stay paired.
     */
    fun allocateArrays(sparseKeyedArray: SparseKeyedArray<*>, size: Int) {
        sparseKeyedArray.keys = IntArray(size)
        sparseKeyedArray.values = arrayOfNulls(size)
    }

    fun indexOfValue(
        sparseKeyedArray: SparseKeyedArray<out Any?>,
        value: Any?,
        key: Int
    ): Int {
        val size: Int = sparseKeyedArray.size
        // An empty array returns -1 without searching.
        if (size == 0) {
            return -1
        }
        // The keys must be sorted ascending for the binary search. An out-of-range index means the
        // arrays changed size mid-call, so it is reported as ConcurrentModificationException.
        val rawIndex: Int = try {
            ArrayUtils.binarySearchInts(sparseKeyedArray.size, key, sparseKeyedArray.keys)
        } catch (e: IndexOutOfBoundsException) {
            throw ConcurrentModificationException()
        }

        // Several entries may share the same key, so the found index is only a starting
        // point: walk forward, then backward, over the run of equal keys looking for an
        // entry whose value equals the given one.
        if (rawIndex < 0 || value == sparseKeyedArray.values[rawIndex]) {
            return rawIndex
        }
        var check: Int = rawIndex + 1
        while (check < size && sparseKeyedArray.keys[check] == key) {
            if (value == sparseKeyedArray.values[check]) {
                return check
            }
            check++
        }
        var index: Int = rawIndex - 1
        while (index >= 0 && sparseKeyedArray.keys[index] == key) {
            if (value == sparseKeyedArray.values[index]) {
                return index
            }
            index--
        }

        // No match: encode the position just after the run of equal keys.
        return check.inv()
    }
}
