/*
 * Handles a tap on a variant in one of several stacked variant lists, for two layout kinds picked
 * by mode: non-zero means VariantsLayout, zero means G2MVariantsLayout. Both branches run the same
 * steps: if the tapped variant has no offer, each later list is refilled with the chain of first
 * sub-variants; the variantOrder of the variant reached is stored; the layout's lookup resolves
 * the selected variant; a fallback picks the first variant with an offer or a resolvable
 * sub-variant; the result goes to the layout's callback and the views are redrawn.
 */
package app.orders.ui

import app.ui.adapter.VariantAdapter as G2MVariantListAdapter
import app.ui.base.BaseLayout
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.model.entity.VariantGroup
import com.almedex.ceptesok.view.layout.VariantsLayout
import g2m.view.layout.G2MVariantsLayout
import app.variant.VariantAdapter as VariantListAdapter

/**
 * mode must match the real type of layout, since each branch casts it and a wrong cast throws.
 */
class VariantSelectListener(
    private val layout: BaseLayout<*>,
    private val siblings: ArrayList<VariantGroup>,
    private val group: VariantGroup,
    private val mode: Int
) : (Variant) -> Unit {

    override fun invoke(selectedVariant: Variant) {
        if (mode != 0) {
            val variantsLayout = layout as VariantsLayout
            var selected = selectedVariant
            // If group is absent, indexOf gives -1 and the loop starts at list 0, refilling every
            // list.
            val position = siblings.indexOf(group)
            if (selectedVariant.offer == null) {
                // Push the first sub-variant down into every following variant list
                for (i in (position + 1) until variantsLayout.mRecyclerViews.size) {
                    val recyclerView = variantsLayout.mRecyclerViews[i]
                    // Each touched list is asked to lay out again, since its contents change.
                    recyclerView.requestLayout()
                    val adapter = recyclerView.adapter as VariantListAdapter
                    adapter.submitList(selected.subVariants)
                    selected = selected.subVariants[0]
                }
            }
            // variantOrder comes from the last variant reached; it is null if that variant still
            // has no offer.
            variantsLayout.variantOrder = selected.offer?.variantOrder
            variantsLayout.selectedVariant =
                variantsLayout.findSelectedVariant(variantsLayout.mVariants)
            // Fallback: the first top-level variant with an offer, otherwise the first match that
            // findSelectedVariant finds among a variant's sub-variants.
            if (variantsLayout.selectedVariant == null) {
                variantsLayout.selectedVariant = variantsLayout.mVariants.firstNotNullOfOrNull {
                    if (it.offer != null) it
                    else variantsLayout.findSelectedVariant(it.subVariants)
                }
            }
            // A non-null result is required here; !! throws if neither lookup found a variant.
            variantsLayout.callback?.invoke(variantsLayout.selectedVariant!!)
            variantsLayout.updateViews()
        } else {
            val g2mVariantsLayout = layout as G2MVariantsLayout
            var selected = selectedVariant
            val position = siblings.indexOf(group)
            if (selectedVariant.offer == null) {
                // Push the first sub-variant down into every following variant list
                for (i in (position + 1) until g2mVariantsLayout.mRecyclerViews.size) {
                    val recyclerView = g2mVariantsLayout.mRecyclerViews[i]
                    recyclerView.requestLayout()
                    val adapter = recyclerView.adapter as G2MVariantListAdapter
                    adapter.submitList(selected.subVariants)
                    selected = selected.subVariants[0]
                }
            }
            g2mVariantsLayout.variantOrder = selected.offer?.variantOrder
            g2mVariantsLayout.selectedVariant =
                with(g2mVariantsLayout) { mVariants.findSelectedVariant() }
            if (g2mVariantsLayout.selectedVariant == null) {
                g2mVariantsLayout.selectedVariant = g2mVariantsLayout.mVariants.firstNotNullOfOrNull {
                    if (it.offer != null) it
                    else with(g2mVariantsLayout) { it.subVariants.findSelectedVariant() }
                }
            }
            g2mVariantsLayout.callback?.invoke(g2mVariantsLayout.selectedVariant!!)
            // This branch redraws through refreshRecyclerViews, while the other uses updateViews.
            g2mVariantsLayout.refreshRecyclerViews()
        }
    }
}
