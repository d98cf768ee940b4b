/*
 * Three facet selection behaviours: multi-select, single-select and toggle.
 */
package com.almedex.ceptesok.model.enum_

enum class FacetType {
    MULTI_SELECT,
    SINGLE_SELECT,
    TOGGLE
}
