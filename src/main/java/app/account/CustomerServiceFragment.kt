/*
 * Customer service screen offering a phone call, an email and a contact form. The phone number and
 * email come from InitConfigManager's loaded config, read once when the labels are filled and
 * again at click time. If that config is not loaded, the labels show nothing and null is passed
 * on. The three clickable rows share one listener that dispatches by view.
 */
package app.account

import android.view.View
import app.actions.BaseFragmentActivity
import app.manager.InitConfigManager
import app.ui.util.setOnClick
import app.ui.util.callPhone
import app.ui.util.sendEmail
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mCustomerServiceBinding

class CustomerServiceFragment : BaseCepteSokFragment<FragmentG2mCustomerServiceBinding>(), View.OnClickListener {

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.customer_services))

        binding.apply {
            tvCallNumber.text = InitConfigManager.instance.initConfig?.customerServicesPageContactPhone
            tvSendMail.text = InitConfigManager.instance.initConfig?.customerServicesPageContactEmail
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.apply {
            llCall.setOnClick(this@CustomerServiceFragment)
            llSendMail.setOnClick(this@CustomerServiceFragment)
            llContactForm.setOnClick(this@CustomerServiceFragment)
        }
    }

    override fun onClick(view: View?) {
        // Matches by view identity, so only the three rows registered in setListeners act and any
        // other view is ignored.
        when (view) {
            binding.llCall -> {
                activity.callPhone(InitConfigManager.instance.initConfig?.customerServicesPageContactPhone)
            }

            binding.llSendMail -> {
                activity.sendEmail(InitConfigManager.instance.initConfig?.customerServicesPageContactEmail)
            }

            binding.llContactForm -> {
                // Opens the contact form with no arguments.
                BaseFragmentActivity.showNestedFragment(activity, G2mContactFormFragment::class.java)
            }

            else -> {

            }
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }
}
