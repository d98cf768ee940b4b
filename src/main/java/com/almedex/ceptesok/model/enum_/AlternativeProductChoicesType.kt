/*
 * Defines three alternative-product choices, each with a title and a description string resource.
 * It builds AlternativeProductChoice objects from them, holding the constant name and the resolved
 * text, either for one name or for the whole set.
 */
package com.almedex.ceptesok.model.enum_

import android.content.Context
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.entity.AlternativeProductChoice
import java.util.ArrayList

enum class AlternativeProductChoicesType(val title: Int, val description: Int) {
    DONT_SEND_SIMILAR_PRODUCT(R.string.no_backup_info, R.string.no_backup_desc),
    SEND_SIMILAR_PRODUCT(R.string.replace_with_similar_info, R.string.replace_with_similar_desc),
    CALL_ME(R.string.call_me_info, R.string.call_me_desc);

    companion object {
        /**
         * The name must match a constant name exactly, so an unknown or null name yields null
         * rather than a default. A null context still builds the object, but its title and
         * description are null.
         */
        fun convertAlternativeProduct(
            context: Context?,
            name: String?
        ): AlternativeProductChoice? {
            val type = AlternativeProductChoicesType.values().find { it.name == name }
            return type?.let {
                AlternativeProductChoice(
                    it.name,
                    context?.getString(it.title),
                    context?.getString(it.description)
                )
            }
        }

        /**
         * Returns a new list with one entry per constant in declaration order, so
         * DONT_SEND_SIMILAR_PRODUCT comes first.
         */
        fun convertAlternativeProductList(context: Context?): ArrayList<AlternativeProductChoice> {
            val alternativeProductChoicesList: ArrayList<AlternativeProductChoice> =
                ArrayList()
            AlternativeProductChoicesType.values().forEach {
                alternativeProductChoicesList.add(
                    AlternativeProductChoice(
                        it.name,
                        context?.getString(it.title),
                        context?.getString(it.description)
                    )
                )
            }
            return alternativeProductChoicesList
        }
    }
}
