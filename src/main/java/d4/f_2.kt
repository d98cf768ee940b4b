package d4

import android.os.IBinder

/** The remote SMS retriever service; a is its binder. */
class f_2(@JvmField val a: IBinder)
