/*
 * Maps the Jost font weights to their font resources, from regular through extra bold.
 */
package com.almedex.ceptesok.model.enum_

import androidx.annotation.FontRes
import com.almedex.ceptesok.R

enum class JostFont(@FontRes val fontRes: Int) {
    REGULAR(R.font.jost_regular),
    MEDIUM(R.font.jost_medium),
    SEMI_BOLD(R.font.jost_semi_bold),
    BOLD(R.font.jost_bold),
    EXTRA_BOLD(R.font.jost_ext_bold)
}
