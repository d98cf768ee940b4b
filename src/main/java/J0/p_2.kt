package J0

/** Makes a handle for a present/absent pair (o) and takes a descriptor (l). */
interface p_2 {
    fun o(present: Int, absent: Int): I_2
    fun l(d: D_2)
}
