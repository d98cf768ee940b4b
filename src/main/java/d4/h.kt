package d4

/** A connected Play services client; t() is its remote service. */
abstract class h {
    abstract fun t(): Any?
}
