/*
 * Walks indexes from 0 up to size through the subclass's elementAt, and lets remove() delete the
 * last returned element through removeAt while keeping index and size aligned.
 */
package collect

internal abstract class IndexedIterator<T> internal constructor(
    private var size: Int,
) : MutableIterator<T> {

    private var index: Int = 0
    private var canRemove: Boolean = false

    final override fun hasNext(): Boolean {
        return index < size
    }

    final override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        return elementAt(index).also {
            index++
            canRemove = true
        }
    }

    final override fun remove() {
        if (!canRemove) {
            throw IllegalStateException("Call next() before removing an element.")
        }

        // Stepping index back means the element that shifts into the removed slot is returned by
        // the following next().
        removeAt(--index)
        size--
        canRemove = false
    }

    protected abstract fun elementAt(index: Int): T

    protected abstract fun removeAt(index: Int)
}
