package X

/** A data store's update entry: a() runs the transform on the stored data and keeps its result. */
interface h {
    suspend fun a(transform: e_2)
}
