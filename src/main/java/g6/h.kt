package g6

/**
 * Text encodation. The look-ahead (d3.b_2.t) keeps ASCII, so this mode is never latched into; if it
 * is, it unlatches at once and hands back to ASCII.
 */
class h(private val mode: Int) : c_2 {
    override fun c(d: d_2) {
        d.d('\u00fe')
        d.g = 0
    }
}
