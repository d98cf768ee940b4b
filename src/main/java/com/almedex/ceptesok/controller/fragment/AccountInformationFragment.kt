/*
 * Shows an account information screen that requires login and hides the bottom navigation. show
 * pushes it as a nested fragment of the given activity. Its two rows lead to the personal
 * information screen and the communication preferences screen.
 */
package com.almedex.ceptesok.controller.fragment

import android.view.View
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentAccountInformationBinding

class AccountInformationFragment : BaseCepteSokFragment<FragmentAccountInformationBinding>(), View.OnClickListener {

    override fun isLoginRequired(): Boolean = true

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    companion object {
        fun show(activity: app.actions.BaseActivity<*>) {
            activity.showNestedFragment(AccountInformationFragment::class.java)
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.account_information_title)
    }

    override fun setListeners() {
        super.setListeners()
        binding.clMyPersonalInformation.setOnClick(this)
        binding.clMyCommunicationPrefs.setOnClick(this)
    }

    override fun onClick(view: View?) {
        // Compares the two rows by identity, and any other view is ignored. Personal information
        // opens through its own show, while preferences opens as a nested fragment of this one.
        if (view === binding.clMyPersonalInformation) {
            MyPersonalInformationFragment.show(baseActivity)
        } else if (view === binding.clMyCommunicationPrefs) {
            showNestedFragment(MyCommunicationPreferencesFragment::class.java)
        }
    }

}
