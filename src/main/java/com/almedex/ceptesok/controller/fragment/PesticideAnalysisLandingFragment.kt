/*
 * Shows the pesticide analysis landing screen with no bottom navigation bar. It fills the header
 * image and two texts from the init config and sends the user on to the product list. On screen
 * setup, prepareUI sets the toolbar title and then calls loadConfigData. Tapping the view products
 * button reaches handleViewProductsClick, which opens the list at once for a logged-in user and
 * otherwise asks for login first.
 */
package com.almedex.ceptesok.controller.fragment

import android.view.View
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentPesticideAnalysisLandingBinding
import app.actions.BaseActivity
import app.checkout.LoginManager
import app.manager.InitConfigManager
import app.ui.util.loadImage
import app.ui.util.setOnClick

class PesticideAnalysisLandingFragment : BaseCepteSokFragment<FragmentPesticideAnalysisLandingBinding>(),
    View.OnClickListener {

    override fun isBottomNavigationVisible() = false

    /**
     * Registers the fragment itself as the button's click handler, so taps arrive in onClick.
     */
    override fun setListeners() {
        super.setListeners()
        binding.btnViewProducts.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.pesticide_analysis)
        loadConfigData()
    }

    override fun onClick(v: View?) {
        // Compares view references, so taps on any other view do nothing.
        if (v == binding.btnViewProducts) handleViewProductsClick()
    }

    private fun handleViewProductsClick() {
        // When not logged in, the lambda passed to requireLogin is what opens the list, so the
        // list opens only through that callback.
        if (LoginManager.getInstance().isLoggedIn)
            PesticideAnalysisProductListFragment.show(baseActivity)
        else
            LoginManager.getInstance().requireLogin(
                { PesticideAnalysisProductListFragment.show(baseActivity) },
                false
            )
    }

    private fun loadConfigData() {
        val imageResponse = InitConfigManager.getInstance().imageResources
        val messageResponse = InitConfigManager.getInstance().messageResources
        // Any null, a missing first image or a blank URL ends the chain, so the image the layout
        // already shows stays in place.
        imageResponse?.landingPageImagePestisit?.images?.firstOrNull()
            ?.getResizableImageUrlWithFit(540)?.takeIf { it.isNotBlank() }
            ?.let { binding.ivTopImage.loadImage(it) }
        // Blank or missing texts leave the layout's own text unchanged.
        messageResponse?.landingPageWelcomeTextPestisit?.takeIf { it.isNotBlank() }
            ?.let { binding.tvWelcomeText.text = it }

        messageResponse?.landingPageDetailTextPestisit?.takeIf { it.isNotBlank() }
            ?.let { binding.tvDetailText.text = it }
    }

    companion object {
        /**
         * Opens the product list directly without the login check made in handleViewProductsClick.
         */
        @JvmStatic fun runAction(fragment: PesticideAnalysisLandingFragment) = PesticideAnalysisProductListFragment.show(fragment.baseActivity)

        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(PesticideAnalysisLandingFragment::class.java)
        }
    }
}
