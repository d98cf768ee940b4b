/*
 * Prompts the user to link a Masterpass account, showing the stored phone number without its
 * country code. Allow stores a MasterpassAccountAction as the manager's pending action and then
 * requests a Masterpass token. Skip sends MASTERPASS_SKIP_EVENT for other listeners. A
 * MasterpassLinkCallback built around this layout is registered with MasterpassManager only while
 * the view is attached to a window.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import app.actions.BasePage
import app.checkout.MasterpassAccountAction
import app.checkout.MasterpassManager
import app.manager.InitConfigManager
import app.orders.ui.MasterpassLinkCallback
import app.ui.util.formatPhone
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutLinkMasterpassBinding

class G2MLinkMasterpassLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutLinkMasterpassBinding>(context, attrs), View.OnClickListener {

    /**
     * Holds this layout. It is added on attach and removed on detach, so the manager keeps it only
     * while the view is in a window.
     */
    private val masterpassListener = MasterpassLinkCallback(this)

    override fun onLayoutReady() {
        binding.tvPhoneNumber.text =
            InitConfigManager.instance.getFullPhoneNumber(includeCountryCode = false)?.formatPhone()
    }

    override fun onSetupViews() {
        binding.btnAllow.setOnClick(this)
        binding.btnSkip.setOnClick(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MasterpassManager.instance.addCallback(masterpassListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MasterpassManager.instance.removeCallback(masterpassListener)
    }

    override fun onClick(view: View?) {
        binding.apply {
            if (view == btnAllow) {
                val masterpassManager = MasterpassManager.instance
                // The pending action is set before requestMasterpassToken is called.
                masterpassManager.pendingAction = MasterpassAccountAction(masterpassManager, 0)
                masterpassManager.requestMasterpassToken(null, false)
            } else if (view == btnSkip) {
                sendImmediate(MASTERPASS_SKIP_EVENT)
            }
        }
    }

    /**
     * The change is posted, so it is applied from the view's message queue and not during this
     * call.
     */
    fun setSkipButtonVisible(isVisible: Boolean) {
        post {
            binding.btnSkip.isVisible = isVisible
        }
    }

    companion object {

        /**
         * Taken once from BasePage.nextEventId when the companion object is initialised, and then
         * used as the id for sendImmediate.
         */
        val MASTERPASS_SKIP_EVENT = BasePage.nextEventId()
    }

}
