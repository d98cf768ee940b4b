/*
 * Covers picking a product variant in two places: the variant row on the product detail, and the
 * variant sheet that the add button of a variant product opens. Both tests open P-5 through
 * DeeplinkRouter, wait with advance until the variant texts show, tap one and check the reloaded
 * name and the backend call behind it.
 */
package com.almedex.ceptesok.jobs

import android.widget.TextView
import app.checkout.DeeplinkRouter
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.VariantBottomSheet
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.view.layout.VariantsLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Picking another variant of a product. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VariantJobsTest : JobTest() {

    @Test
    fun pickingAnotherVariantReloadsTheDetail() {
        val main = JobSupport.openMarket()
        val m = backend.market
        DeeplinkRouter.getInstance().handleUri(m.productPath(m.product("P-5")!!))   // "Tam Yagli Sut 1 L", as a list tile does
        // A lambda, so each poll looks up the variants layout of whatever fragment is current at
        // that moment.
        val variants = { main.currentFragment?.view?.findViewById<VariantsLayout>(R.id.variantsLayout) }
        advance(6000) { main.currentFragment is ProductDetailFragment && variants()?.let { viewWithText(it, "500 ml") } != null }
        val detail = main.currentFragment!!.requireView()
        // The detail asked for the variant specs of P-5 before showing its choices.
        assertTrue(paths().toString(), paths().contains("api/v1/variant-specs/P-5"))
        tap(variants()!!, "500 ml", 0)
        val name = { detail.findViewById<TextView>(R.id.tvSkuOfferName).text.toString() }   // the similar products list the other variant too
        advance(4000) { name() == "Tam Yagli Sut 500 ml" }
        // The last sku-offer-detail/5 call is read because the reload triggered by the tap comes
        // after the first load.
        val call = backend.calls.last { it.path.trimStart('/') == "api/v1/sku-offer-detail/5" }
        // The reload after picking 500 ml must send P-6's variant order as vo.
        assertEquals(m.variantOrder(m.product("P-6")!!).toString(), call.query["vo"])
        assertEquals("Tam Yagli Sut 500 ml", name())
    }

    @Test
    fun variantSheetOffersTheGroupsChoices() {   // the add button of a variant product opens the variant sheet
        val main = signedInMarket()
        val m = backend.market
        DeeplinkRouter.getInstance().handleUri(m.productPath(m.product("P-5")!!))
        // Waits for the same-brands call, since the add buttons tapped below sit in that list.
        advance(6000) { main.currentFragment is ProductDetailFragment && paths().contains("api/v1/sku-offer-detail-same-brands/5") }
        val tile = addButtons(main).first()   // "Tam Yagli Sut 500 ml" among the similar products
        tap(tile.findViewById(R.id.ivIncrease), 0)
        val sheet = { (dialog(main) as? VariantBottomSheet)?.view }
        advance(6000) { sheet()?.let { viewWithText(it, "1 L") } != null }
        tap(sheet()!!.findViewById<VariantsLayout>(R.id.variantsLayout), "1 L", 0)
        // The sheet updates in place: after 1 L is picked, that variant's name appears in it.
        advance(4000) { sheet()?.let { viewWithText(it, "Tam Yagli Sut 1 L") } != null }
        assertTrue(texts(sheet()!!).toString(), texts(sheet()!!).contains("Tam Yagli Sut 1 L"))
    }
}
