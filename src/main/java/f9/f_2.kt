package f9

/** An iterator over the walk held in d. */
class f_2<T> : Iterator<T> {
    @JvmField
    var d: Iterator<*>? = null

    override fun hasNext(): Boolean = d?.hasNext() ?: false

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        val walk = d ?: throw NoSuchElementException()
        return walk.next() as T
    }
}
