/*
 * Builds one entry per SortOptionType, with id 0 (SCORE_DESC) selected at start, and reports the
 * selected type.
 */
package app.checkout

import com.almedex.ceptesok.model.entity.SortOptionTypes
import app.permission.BaseManager

class SortOptionsManager : BaseManager() {

    val options: ArrayList<SortOptionTypes> = ArrayList(
        SortOptionType.entries.map { SortOptionTypes(type = it, isSelected = it.id == 0) }
    )

    var onSortChanged: (() -> Unit)? = null

    val selectedType: SortOptionType?
        get() {
            val selectedItem = options.firstOrNull { it.isSelected }
            val selectedId = selectedItem?.type?.id
            return SortOptionType.entries.firstOrNull { it.id == selectedId }
        }

    /**
     * True only when the selected entry is not the default id 0, for example PRICE_ASC.
     */
    fun hasActiveSort(): Boolean =
        options.any { it.isSelected && it.type.id != 0 }
}
