/*
 * Shows a two-entry help menu under its own toolbar title. The fragment handles clicks on both
 * rows itself and opens the matching screen through the hosting activity.
 */
package app.account

import android.view.View
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.WinAndHelpInformationListFragment
import com.almedex.ceptesok.databinding.FragmentG2mHelpAndSupportBinding

/**
 * G2M help and support menu (twin of HelpAndSupportFragment): help opens the information list,
 * customer services opens the G2M CustomerServiceFragment.
 */
class HelpAndSupportFragment2 : BaseCepteSokFragment<FragmentG2mHelpAndSupportBinding>(), View.OnClickListener {

    /**
     * The menu is shown full screen, without the bottom navigation bar.
     */
    override fun isBottomNavigationVisible(): Boolean = false

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.help_support))
    }

    override fun setListeners() {
        super.setListeners()
        binding.llHelp.setOnClick(this)
        binding.llCustomerServices.setOnClick(this)
    }

    override fun onClick(view: View) {
        // Rows are matched by identity against the binding's views, so clicks on any other view
        // are ignored.
        when (view) {
            binding.llHelp -> WinAndHelpInformationListFragment.show(baseActivity, getString(R.string.campaign_win_help_result))
            binding.llCustomerServices -> baseActivity.showNestedFragment(CustomerServiceFragment::class.java)
        }
    }
}
