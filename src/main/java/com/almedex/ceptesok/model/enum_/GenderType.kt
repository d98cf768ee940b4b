/*
 * Maps each gender to a title string resource and back, so a displayed title can be turned into
 * its GenderType.
 */
package com.almedex.ceptesok.model.enum_

import android.annotation.SuppressLint
import android.content.Context
import com.almedex.ceptesok.R
import java.util.ArrayList

enum class GenderType(val title: Int) {
    MALE(R.string.mr),
    FEMALE(R.string.mrs);

    companion object {
        /**
         * Compares the localized text exactly, so the title must match the current locale and
         * case. No match, or a null context, gives null.
         */
        @SuppressLint("DefaultLocale")
        fun getGenderTypeByTitle(context: Context?, title: String): GenderType? {

            values().forEach {
                //If title can be null, remove when title is null validation.
                if (context?.getString(it.title) == title) {
                    return it
                }
            }
            return null
        }

        /**
         * Returns the title ids in declaration order, MALE before FEMALE.
         */
        fun getGenderTypeResources(): List<Int> = values().map { it.title }
    }
}
