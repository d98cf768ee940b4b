/*
 * Shows a help and support menu without bottom navigation. It has two rows: help opens
 * WinAndHelpInformationListFragment with the campaign help title, and customer services opens
 * CustomerServiceFragment, both through baseActivity.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import android.view.View
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentHelpAndSupportBinding
import app.ui.util.setOnClick

class HelpAndSupportFragment : BaseCepteSokFragment<FragmentHelpAndSupportBinding>(), View.OnClickListener {

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.llHelp, this)
        setOnClick(binding.llCustomerServices, this)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.help_support)
    }

    /**
     * Any other clicked view is ignored; only the two rows registered in setListeners reach this
     * method.
     */
    override fun onClick(control: View) {
        if (control == binding.llHelp) {
            WinAndHelpInformationListFragment.show(baseActivity, getString(R.string.campaign_win_help_result))
        } else if (control == binding.llCustomerServices) {
            CustomerServiceFragment.show(baseActivity)
        }
    }

    companion object {
        /**
         * Opens the screen as a nested fragment of the given activity and returns a newly
         * constructed HelpAndSupportFragment.
         */
        fun show(activity: BaseActivity<*>): HelpAndSupportFragment {
            val detailFragment = HelpAndSupportFragment()
            BaseFragmentActivity.showNestedFragment(activity, HelpAndSupportFragment::class.java)
            return detailFragment
        }
    }
}
