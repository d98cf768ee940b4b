/*
 * Hosts Masterpass 3D Secure verification in a web view, opened through show with three URLs and a
 * purpose code packed into the argument bundle. The fragment unpacks these in assignObjects. Once
 * the layout is ready, the shared MasterpassManager runs validation in binding.webView. The
 * fragment registers a callback with that manager on creation and finishes on either 3D result. On
 * destruction it sends a closed event and unregisters the callback.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import android.os.Bundle
import app.actions.BaseActivity
import app.actions.BasePage.Ids
import app.checkout.CartDetailsManager
import app.checkout.CheckoutPayment
import app.checkout.MasterpassManager
import app.checkout.MasterpassManager.MasterpassCallback
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentCheckoutMasterpass3dBinding
import com.almedex.ceptesok.model.request.AdditionalOrderAbandonRequest
import com.almedex.ceptesok.model.request.OrderAbandonRequest

class CheckoutMasterpass3dFragment : BaseCepteSokFragment<FragmentCheckoutMasterpass3dBinding>() {
    companion object {
        /**
         * Sent from onDestroyed each time the screen is destroyed, whatever the 3D outcome.
         */
        val EVENT_MASTERPASS_3D_FRAGMENT_CLOSED = Ids.nextEventId()
        private val EXTRA_URL_3D = Ids.nextExtraKey()
        private val EXTRA_URL_3D_SUCCESS = Ids.nextExtraKey()
        private val EXTRA_URL_3D_FAIL = Ids.nextExtraKey()
        /**
         * Purpose codes stored under EXTRA_3D_OPENING_PURPOSE. Only OPENING_PURPOSE_3D_PAYMENT
         * changes behavior here, by sending an abandon request on back press.
         */
        val OPENING_PURPOSE_3D_PAYMENT = 1
        val OPENING_PURPOSE_3D_ADD_BALANCE = 2
        val OPENING_PURPOSE_3D_SOK_NET_PAYMENT = 3
        private val EXTRA_3D_OPENING_PURPOSE = Ids.nextExtraKey()

        fun show(
            activity: BaseActivity<*>,
            url3d: String,
            url3dSuccess: String,
            url3dFail: String,
            openingPurpose: Int
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_URL_3D, url3d)
            bundle.putString(EXTRA_URL_3D_SUCCESS, url3dSuccess)
            bundle.putString(EXTRA_URL_3D_FAIL, url3dFail)
            bundle.putInt(EXTRA_3D_OPENING_PURPOSE, openingPurpose)
            activity.showActivityFragment(CheckoutMasterpass3dFragment::class.java, bundle)
        }
    }

    private var mUrl3d: String? = null
    private var mUrl3dSuccess: String? = null
    private var mUrl3dFail: String? = null
    /**
     * The null check in onBackPressed treats a null purpose the same as a non-payment one.
     */
    private var mOpeningPurpose: Int? = null

    override fun assignObjects() {
        super.assignObjects()
        mUrl3d = getStringArg(EXTRA_URL_3D)
        mUrl3dSuccess = getStringArg(EXTRA_URL_3D_SUCCESS)
        mUrl3dFail = getStringArg(EXTRA_URL_3D_FAIL)
        mOpeningPurpose = getIntArg(EXTRA_3D_OPENING_PURPOSE)
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        if (mOpeningPurpose != null && mOpeningPurpose == OPENING_PURPOSE_3D_PAYMENT) {
            // A pending load selects the additional-order abandon request instead of the regular
            // one. Both carry the id of the order created earlier in CheckoutPayment.
            if (CartDetailsManager.instance.pendingLoad) {
                sendRequest(
                    AdditionalOrderAbandonRequest().apply {
                        id =
                            CheckoutPayment.instance.createOrderResponse?.id.toString()
                    }, false
                )
            } else {
                sendRequest(
                    OrderAbandonRequest().apply {
                        id =
                            CheckoutPayment.instance.createOrderResponse?.id.toString()
                    }, false
                )
            }
        }
        // Back handling continues through the base class for every purpose, after any abandon
        // request has been sent.
        return super.onBackPressed()
    }

    override fun onCreated() {
        super.onCreated()
        // Added here and removed in onDestroyed, so the manager reaches this fragment only while
        // it is alive.
        MasterpassManager.instance.addCallback(mMasterpassCallback)
    }

    override fun onDestroyed() {
        super.onDestroyed()
        sendEvent(EVENT_MASTERPASS_3D_FRAGMENT_CLOSED)
        MasterpassManager.instance.removeCallback(mMasterpassCallback)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        with(MasterpassManager.instance) {
            // masterPass and apiToken must already be set on the manager before the layout is
            // ready, or the non-null assertions throw here.
            masterPass!!.start3DValidation(
                apiToken!!, binding.webView,
                orderNumber, transactionListener
            )
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        with(binding) {
            toolbar.title = getString(R.string.screen_title_3d)
        }
    }

    /**
     * Success and failure are not told apart here; each only calls finish.
     */
    private val mMasterpassCallback: MasterpassCallback = object : MasterpassCallback {
        override fun on3dSuccess() {
            finish()
        }

        override fun on3dFail() {
            finish()
        }
    }
}
