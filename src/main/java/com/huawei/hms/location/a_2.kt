package com.huawei.hms.location

/**
 * A log-tag helper of the app that the minifier placed under this package name; it has nothing to
 * do with Huawei location.
 */
object a_2 {
    /** Starts a builder with open + pid + separator + tid + close, e.g. "(12|34)". */
    @JvmStatic
    fun l(pid: Int, tid: Int, open: String, separator: String, close: String): StringBuilder =
        StringBuilder(open).append(pid).append(separator).append(tid).append(close)
}
