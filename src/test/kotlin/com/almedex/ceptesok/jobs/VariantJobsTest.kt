package com.almedex.ceptesok.jobs

import app.checkout.DeeplinkRouter
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.view.layout.VariantsLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job M24: picking another variant of a product. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VariantJobsTest : JobTest() {

    @Test
    fun pickingAnotherVariantReloadsTheDetail() {   // M24
        val main = JobSupport.openMarket()
        val m = backend.market
        DeeplinkRouter.getInstance().handleUri(m.productPath(m.product("P-5")!!))   // "Tam Yagli Sut 1 L", as a list tile does
        val variants = { main.currentFragment?.view?.findViewById<VariantsLayout>(R.id.variantsLayout) }
        advance(6000) { main.currentFragment is ProductDetailFragment && variants()?.let { viewWithText(it, "500 ml") } != null }
        val detail = main.currentFragment!!.requireView()
        assertTrue(paths().toString(), paths().contains("api/v1/variant-specs/P-5"))
        tap(variants()!!, "500 ml", 0)
        advance(4000) { texts(detail).contains("Tam Yagli Sut 500 ml") }
        val call = backend.calls.last { it.path.trimStart('/') == "api/v1/sku-offer-detail/5" }
        assertEquals(m.variantOrder(m.product("P-6")!!).toString(), call.query["vo"])
        assertTrue(texts(detail).toString(), texts(detail).contains("Tam Yagli Sut 500 ml"))
    }
}
