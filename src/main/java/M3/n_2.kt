package M3

/** A call run against a connected client (u), completing the task source (t). */
interface n_2 {
    fun m(u: Any?, t: Any?)
}
