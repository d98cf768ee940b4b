/*
 * toString returns rawValue, so printing gives LOWER_IS_BETTER rather than LowerIsBetter.
 */
package app.metric

enum class ScoreDirection(val rawValue: String) {
    LowerIsBetter("LOWER_IS_BETTER"),
    HigherIsBetter("HIGHER_IS_BETTER");

    override fun toString() = rawValue
}
