package app.order

/**
 * Comparator singleton object that sorts
 * receiving objects ascending
 * */
object AscendingComparator: Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int = o1.compareTo(o2)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
