/*
 * Hosts the checkout flow: when views are created it shows CheckoutFragment, and once the layout
 * is ready it asks the address provider to request invoice addresses. It is opened through start,
 * which builds a plain intent with no extras.
 */
package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.checkout.AddressManager
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutFragment
import com.almedex.ceptesok.databinding.ActivityCheckoutBinding

class CheckoutActivity : BaseCepteSokActivity<ActivityCheckoutBinding>() {

    override fun getFragmentContainer(): View {
        return binding.flFragmentContainer
    }

    override fun createViews() {
        super.createViews()
        CheckoutFragment.show(activity)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        AddressManager.Provider.getInstance().requestInvoiceAddresses()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CheckoutActivity::class.java))
        }
    }

}
