/*
 * Fixed cache lifetimes in seconds; ResponseCache multiplies value by 1000L, so M_5 gives an
 * expiry 300,000 ms ahead.
 */
package app.api2

enum class CacheDuration(val value: Int) {
    S_30(30),
    M_1 (1 * 60),
    M_5 (5 * 60),
    M_10(10 * 60),
    M_30(30 * 60),
    H_1 (1 * 60 * 60),
    H_3 (3 * 60 * 60),
    H_6 (6 * 60 * 60),
    H_12(12 * 60 * 60),
    D_1 (24 * 60 * 60),
    D_3 (3 * 24 * 60 * 60),
    D_7 (7 * 24 * 60 * 60),
    D_14(14 * 24 * 60 * 60),
    D_30(30 * 24 * 60 * 60),
}
