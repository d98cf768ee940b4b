/*
 * Customer service screen showing the contact phone and email from the init config. Tapping these
 * rows dials the number or starts an email. In the MARKET app type, an extra call-store row opens
 * the orders screen. setListeners routes all three rows to onClick, which tells them apart by
 * comparing the tapped view with the binding rows.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BaseActivity
import app.manager.InitConfigManager
import app.ui.util.setOnClick
import app.util.IntentUtils

import android.view.View

import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.databinding.FragmentCustomerServiceBinding
import com.almedex.ceptesok.model.enum_.AppType

class CustomerServiceFragment : BaseCepteSokFragment<FragmentCustomerServiceBinding>(), View.OnClickListener {

    override fun isBottomNavigationVisible(): Boolean = false

    override fun onClick(v: View?) {
        if (v == binding.llCall) {
            // The phone number comes through a safe call, so it can be null and is passed on
            // unchanged.
            IntentUtils.callPhone(baseActivity, InitConfigManager.getInstance().initConfig?.customerServicesPageContactPhone)
        } else if (v == binding.llSendMail) {
            IntentUtils.sendEmail(baseActivity, InitConfigManager.getInstance().initConfig?.customerServicesPageContactEmail)
        } else if (v == binding.llCallStore) {
            // Rather than dialing, the call-store row opens the orders screen.
            MyOrdersFragment.show(baseActivity)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.title = getString(2131886574)

        binding.tvCallNumber.text =
            InitConfigManager.getInstance().initConfig?.customerServicesPageContactPhone
        binding.tvSendMail.text =
            InitConfigManager.getInstance().initConfig?.customerServicesPageContactEmail

        // Only MARKET shows the call-store row. Other app types use GONE, so the row takes no
        // space.
        if (appType == AppType.MARKET) {
            binding.llCallStore.visibility = View.VISIBLE
            // Uses the configured text when it is present, otherwise a bundled string, and
            // highlights the second part in the given color.
            val firstPart =
                InitConfigManager.getInstance().initConfig?.customerServicesPageCallStoreText
                    ?: getString(2131886570)
            val secondPart = getString(2131886569)
            binding.tvCallStoreText.setHighlightedText(
                firstPart,
                secondPart,
                2131099824,
                2131099824,
            )
        } else {
            binding.llCallStore.visibility = View.GONE
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.llCall.setOnClick(this)
        binding.llSendMail.setOnClick(this)
        binding.llCallStore.setOnClick(this)
    }

    companion object {
        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(CustomerServiceFragment::class.java)
        }
    }
}
