/*
 * Callback contract that filter child pages use to open a facet's options or apply the filter.
 */
package com.almedex.ceptesok.controller.dialog

import com.almedex.ceptesok.model.entity.FilterFacet
import java.io.Serializable

interface ProductListFilterListener: Serializable {

    fun mainFilterClicked(filterFacet: FilterFacet)

    fun filterApplied()

}
