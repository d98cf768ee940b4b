/*
 * Bottom sheet that shows a SkuOffer's product details in up to two tabs: HTML content and core
 * product information. setupTabs adds each tab only when its data is present, then selects the
 * first one. onTabSelected maps the tab tag to a WebViewTabFragment or an OtherInfoTabFragment and
 * swaps it into the container. The offer must be set before prepareUI, because the tabs are built
 * only there.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import androidx.fragment.app.Fragment
import app.actions.BottomSheetFragment
import app.ui.util.setOnClick
import com.google.android.material.tabs.TabLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetProductInformationBinding
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.controller.fragment.OtherInfoTabFragment
import com.almedex.ceptesok.controller.fragment.WebViewTabFragment

class ProductInformationBottomSheet : BottomSheetFragment<BottomSheetProductInformationBinding>(),
    TabLayout.OnTabSelectedListener, View.OnClickListener {
    private var mSkuOffer: SkuOffer? = null

    override fun setListeners() {
        super.setListeners()

        binding.tabLayout.addOnTabSelectedListener(this)
        binding.ivClose.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()

        setupTabs()
    }

    private fun setupTabs() {
        val htmlContent = mSkuOffer?.product?.htmlContent
        if (!htmlContent.isNullOrBlank()) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().apply {
                    setText(getString(R.string.content))
                    // onTabSelected treats tag 0 as the HTML content tab and any other value as
                    // product information. These values must stay in step with it.
                    tag = 0
                    view.id = 0
                }
            )
        }

        val coreInformations = mSkuOffer?.product?.attributeMap?.coreInformation
        if (!coreInformations.isNullOrEmpty()) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().apply {
                    setText(getString(R.string.productInformation))
                    tag = 1
                    view.id = 1
                }
            )
        }

        // Index 0 is whichever tab was added first, so with no HTML content it is the tag 1 tab.
        // With neither tab it is null, and the container stays empty.
        binding.tabLayout.getTabAt(0)?.select()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.tag) {
            0 -> {
                val fragment = WebViewTabFragment.create(mSkuOffer?.product?.htmlContent)
                setFragmentToUI(fragment)
            }

            else -> {
                val fragment = OtherInfoTabFragment.newInstance(mSkuOffer)
                setFragmentToUI(fragment)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> dismiss()
        }
    }

    private fun setFragmentToUI(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            // Replacing keeps one tab fragment in the container at a time. Each swap is also
            // pushed onto the child back stack. State loss is allowed, so the commit does not
            // throw if it runs after state is saved.
            replace(binding.flContainer.id, fragment, fragment.tag)
            addToBackStack(null).commitAllowingStateLoss()
        }

    }

    override fun getBottomSheetHeightRatio(): Float? = 1f

    fun setSkuOffer(skuOffer: SkuOffer?): ProductInformationBottomSheet {
        mSkuOffer = skuOffer
        return this
    }


}
