package quickfilter

import com.almedex.ceptesok.model.entity.FilterFacet

/**
 * Hears a tap on a quick filter chip, with the chip's facet.
 */
fun interface QuickFilterListener {
    operator fun invoke(filterFacet: FilterFacet)
}
