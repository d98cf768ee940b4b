package com.almedex.ceptesok.controller.dialog

import android.view.View
import androidx.fragment.app.Fragment
import app.actions.BottomSheetFragment
import app.ui.util.setOnClick
import com.google.android.material.tabs.TabLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetProductInformationBinding
import com.almedex.ceptesok.model.response.SkuOffer
import unnamed.HtmlContentHolder
import unnamed.SkuOfferFragment

class ProductInformationBottomSheet : BottomSheetFragment<BottomSheetProductInformationBinding>(),
    TabLayout.d_2, View.OnClickListener {
    private var mSkuOffer: SkuOffer? = null

    override fun setListeners() {
        super.setListeners()

        binding.tabLayout.a(this)
        binding.ivClose.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()

        setupTabs()
    }

    /**
     * A tab is added only for data that exists: content when the HTML is not blank, product
     * information when core information is non-empty. Either tab or both may be absent.
     */
    private fun setupTabs() {
        val htmlContent = mSkuOffer?.product?.htmlContent
        if (!htmlContent.isNullOrBlank()) {
            binding.tabLayout.b(
                binding.tabLayout.j().apply {
                    b(getString(R.string.content))
                    // onTabSelected treats g == 0 as the HTML content tab and any other value as
                    // product information. These values must stay in step with it.
                    g = 0
                    f?.id = 0
                }
            )
        }

        val coreInformations = mSkuOffer?.product?.attributeMap?.coreInformation
        if (!coreInformations.isNullOrEmpty()) {
            binding.tabLayout.b(
                binding.tabLayout.j().apply {
                    b(getString(R.string.productInformation))
                    g = 1
                    f?.id = 1
                }
            )
        }

        binding.tabLayout.i(0)?.a()
    }

    override fun onTabSelected(tab: TabLayout.g_2?) {
        when (tab?.g) {
            0 -> {
                val fragment = HtmlContentHolder.Factory.create(mSkuOffer?.product?.htmlContent)
                setFragmentToUI(fragment)
            }

            else -> {
                val fragment = SkuOfferFragment.newInstance(mSkuOffer)
                setFragmentToUI(fragment)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.g_2?) {}

    override fun onTabReselected(tab: TabLayout.g_2?) {}

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
        }
    }

    /**
     * Each selection replaces the container and adds to the back stack. commitAllowingStateLoss
     * keeps a commit made after state is saved from throwing.
     */
    private fun setFragmentToUI(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            replace(binding.flContainer.id, fragment, fragment.tag)
            addToBackStack(null).commitAllowingStateLoss()
        }

    }

    override fun getBottomSheetHeightRatio(): Float? = 1f

    /**
     * Must be called before prepareUI, because the tabs are built from it only once.
     */
    fun setSkuOffer(skuOffer: SkuOffer?): ProductInformationBottomSheet {
        mSkuOffer = skuOffer
        return this
    }


}
