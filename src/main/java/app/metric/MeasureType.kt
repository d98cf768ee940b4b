/*
 * Distinguishes numeric measurements from time measurements and has no behaviour of its own.
 */
package app.metric

enum class MeasureType {
    NUMERIC, TIME
}
