package E5

/** Callbacks of a view driver: enabling (g0, h0), finishing (f), a state query (P) and a movement by (f1, f2) of l (J). */
interface g_2 {
    fun g0(b: Boolean)
    fun f()
    fun P(): Boolean
    fun h0(z: Boolean)
    fun J(l: N4.l_2?, f1: Float, f2: Float)
}
