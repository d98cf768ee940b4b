package V

/** The listeners a view keeps to be told (a()) when its pooling container releases it. */
class b_2 {
    @JvmField
    val a = ArrayList<Listener>()

    fun interface Listener {
        fun a()
    }
}
