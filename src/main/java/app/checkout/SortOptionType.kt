/*
 * Lists the three sort choices, each with a numeric id and a title resource.
 */
package app.checkout

enum class SortOptionType(val id: Int, val title: Int) {
    SCORE_DESC(0, 2131887254),
    PRICE_ASC(1, 2131887252),
    PRICE_DESC(2, 2131887253);

    companion object
}
