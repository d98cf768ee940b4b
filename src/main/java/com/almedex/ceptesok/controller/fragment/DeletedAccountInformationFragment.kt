/*
 * Shows an information screen after an account is deleted, styled by the app type and with no
 * bottom navigation. When the layout is ready it calls logout(false) on the LoginManager
 * singleton, and the restart button, the close icon and the back key each call logout(true). The
 * static show method opens the screen through BaseFragmentActivity with the clear-stack flag.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import android.view.View
import app.checkout.LoginManager
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentDeletedAccountInformationBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.util.setOnClick

class DeletedAccountInformationFragment : BaseCepteSokFragment<FragmentDeletedAccountInformationBinding>(),
    View.OnClickListener {

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.btnRestart, this)
        setOnClick(binding.ivClose, this)
    }

    /**
     * Picks the toolbar background, status bar colour and info text colour for the current app
     * type. MARKET and NONE share one set and DROPSHIPPING has its own; any other type leaves both
     * values null, so the later null checks change nothing.
     */
    private fun refreshForAppType() {
        var toolbarDrawable: Int? = null
        var colorStatusBar: Int? = null
        when (App.getInstance().appType) {
            AppType.MARKET,
            AppType.NONE,
            -> {
                toolbarDrawable = R.drawable.ic_delete_account_toolbar_line
                colorStatusBar = R.color.color_primary_border_line
                binding.tvInformation.setTextColor(baseActivity.getColor(R.color.dark_grey));
            }
            AppType.DROPSHIPPING -> {
                toolbarDrawable = R.drawable.ic_delete_account_toolbar_status
                colorStatusBar = R.color.white

                binding.tvInformation.setTextColor(baseActivity.getColor(R.color.color_status_bar_dropshipping));
            }
            else -> {}
        }

        if (toolbarDrawable != null) {
            binding.clToolbar.background = baseActivity.getDrawable(toolbarDrawable)
        }
        if (colorStatusBar != null) {
            baseActivity.window.statusBarColor = baseActivity.getColor(colorStatusBar)
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        refreshForAppType()
    }

    override fun onClick(control: View) {
        when (control) {
            binding.btnRestart,
            binding.ivClose,
            -> {
                LoginManager.getInstance().logout(true)
            }
        }
    }

    /**
     * The back key logs out too, and the false result is handed back to the base class's back
     * handling.
     */
    override fun onBackPressed(): Boolean {
        LoginManager.getInstance().logout(true)
        return false
    }

    companion object {
        fun show(activity: BaseActivity<*>) {
            // The fragment is opened with no arguments bundle (null) and with
            // FLAG_FRAGMENT_CLEAR_STACK.
            BaseFragmentActivity.showActivityFragment(
                activity,
                DeletedAccountInformationFragment::class.java,
                null,
                BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_STACK
            )
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        LoginManager.getInstance().logout(false)
    }
}
