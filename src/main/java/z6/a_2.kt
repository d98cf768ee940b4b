package z6

import android.util.Log

/** Notes that the device region check has run. */
object a_2 {
    @JvmStatic
    fun a() {
        Log.d("RegionCheck", "device region checked")
    }
}
