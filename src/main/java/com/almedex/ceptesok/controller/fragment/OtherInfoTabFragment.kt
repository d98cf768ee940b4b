/*
 * Turns a SkuOffer into fragment arguments and later into information rows. newInstance stores the
 * offer's core information list, its external sku id and its brand name in a Bundle. prepareUI
 * reads them back and appends a product-code row and then a brand row after the core rows, each
 * only when its string is present. It then shows the list through a new CoreInformationAdapter.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Build
import android.os.Bundle
import app.actions.BasePage
import app.adapter.CoreInformationAdapter
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentListTabBinding
import com.almedex.ceptesok.model.entity.CoreInformation
import com.almedex.ceptesok.model.response.SkuOffer

/**
 * The product's "other information" rows: its core information, then product code and brand, as
 * the detail page previews them. Used as a product-detail tab and inside the information sheet.
 */
class OtherInfoTabFragment : BaseCepteSokFragment<FragmentListTabBinding>() {

    companion object {
        private val EXTRA_CORE_INFORMATION = BasePage.Ids.nextExtraKey()
        private val EXTRA_PRODUCT_CODE = BasePage.Ids.nextExtraKey()
        private val EXTRA_BRAND = BasePage.Ids.nextExtraKey()

        fun newInstance(skuOffer: SkuOffer?): OtherInfoTabFragment {
            val args = Bundle()
            // Any null step in the chain gives an empty list rather than null, and the ArrayList
            // copy is the Serializable form that putSerializable stores.
            args.putSerializable(EXTRA_CORE_INFORMATION, ArrayList(skuOffer?.product?.attributeMap?.coreInformation.orEmpty()))
            args.putString(EXTRA_PRODUCT_CODE, skuOffer?.external?.skuId)
            args.putString(EXTRA_BRAND, skuOffer?.product?.brand?.name)
            return OtherInfoTabFragment().apply { arguments = args }
        }
    }

    override fun isBottomNavigationVisible(): Boolean = false

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun prepareUI() {
        super.prepareUI()
        val args = arguments
        // Rows keep this order: core rows, then product code, then brand; for example, two core
        // entries, a sku id and no brand give three rows.
        val rows = ArrayList<CoreInformation>()
        (args?.getSerializable(EXTRA_CORE_INFORMATION) as? ArrayList<CoreInformation>)?.let { rows.addAll(it) }
        args?.getString(EXTRA_PRODUCT_CODE)?.let {
            rows.add(CoreInformation("productCode", getString(R.string.product_code), it))
        }
        args?.getString(EXTRA_BRAND)?.let {
            rows.add(CoreInformation("brand", getString(R.string.brand), it))
        }
        val adapter = CoreInformationAdapter()
        binding.recyclerView.adapter = adapter
        adapter.submitList(rows.toList())
    }
}
