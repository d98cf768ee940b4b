package g6

/** One Data Matrix encodation mode: c() encodes from the context's position and may signal a change of mode. */
interface c_2 {
    fun c(d: d_2)
}
