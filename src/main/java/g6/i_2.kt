package g6

/**
 * ANSI X12 encodation. The look-ahead (d3.b_2.t) keeps ASCII, so this mode is never latched into;
 * if it is, it unlatches at once and hands back to ASCII.
 */
class i_2(private val mode: Int) : c_2 {
    override fun c(d: d_2) {
        d.d('\u00fe')
        d.g = 0
    }
}
