/*
 * Shows the My Information screen, which requires login and hides bottom navigation. Its two rows
 * open the personal information and communication preferences screens as nested fragments. The
 * base class calls prepareUI and setListeners. Both rows share this fragment as their click
 * listener, and onClick tells them apart by comparing the clicked view with the binding's row
 * references.
 */
package app.account

import android.view.View
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.MyCommunicationPreferencesFragment
import com.almedex.ceptesok.databinding.FragmentAccountInformationBinding

/**
 * My Information screen: links to the personal information and communication preferences screens.
 */
class AccountInformationFragment2 : BaseCepteSokFragment<FragmentAccountInformationBinding>(),
    View.OnClickListener {

    override fun isBottomNavigationVisible(): Boolean = false

    override fun isLoginRequired() = true

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.g2m_my_information))
    }

    override fun setListeners() {
        super.setListeners()
        binding.clMyPersonalInformation.setOnClick(this)
        binding.clMyCommunicationPrefs.setOnClick(this)
    }

    override fun onClick(view: View) {
        // The when compares the clicked view with each binding row by equality, so a click from
        // any other view falls into the empty branch and does nothing.
        when (view) {
            binding.clMyPersonalInformation -> baseActivity.showNestedFragment(
                PersonalInformationFragment::class.java
            )

            binding.clMyCommunicationPrefs -> showNestedFragment(
                MyCommunicationPreferencesFragment::class.java
            )

            else -> {}
        }
    }
}
