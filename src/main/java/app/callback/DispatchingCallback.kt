package app.callback

import app.adapter.DeliveryDateAdapter
import androidx.fragment.app.DialogFragment
import app.cart.DeeplinkHandler
import app.cart.G2mLoginFlow
import com.almedex.ceptesok.model.entity.DeliveryDate
import com.almedex.ceptesok.view.layout.CheckoutInvoiceAddressLayout

/**
 * A one-argument callback handed to adapters, sheets and dialogs. It wraps a lambda, or, built from
 * an action id and a target (like [ClickActionHandler]), runs that target's action for the id.
 * Its other method names are the names its callers use for the same call.
 */
open class DispatchingCallback(private val block: (Any?) -> Unit) : (Any?) -> Unit {

    constructor(id: Int, target: Any) : this({ value -> dispatchTo(id, target, value) })

    override fun invoke(value: Any?) = block(value)
    fun onCallback(value: Any?) = invoke(value)
    fun onClick(value: Any?) = invoke(value)
    fun onDispatchResponse(value: Any?) = invoke(value)
    fun dispatch(value: Any?) = invoke(value)
    fun onImageCLick(value: Any?) = invoke(value)

    companion object {
        private fun dispatchTo(id: Int, target: Any, value: Any?) {
            when (id) {
                // a campaign link in the G2M campaigns sheet (target): route it, then close the sheet
                13 -> {
                    DeeplinkHandler.getInstance().handleLink(value as String?)
                    (target as DialogFragment).dismiss()
                }
                // agreements accepted in the G2M login flow: register with them
                22 -> (target as G2mLoginFlow).run {
                    @Suppress("UNCHECKED_CAST")
                    agreementMap = value as Map<String, Boolean>?
                    needsRegistration = true
                    startAuthRequest()
                }
                23 -> (target as DeliveryDateAdapter).tabSelectListener?.invoke(value as DeliveryDate)
                // a G2M category (target: G2MCategoriesLayout): open its link
                24 -> DeeplinkHandler.getInstance().handleLink(value as String?)
                // a new invoice address was chosen (the sheet has saved it): show it
                25 -> (target as CheckoutInvoiceAddressLayout).run {
                    updateAddressView()
                    updateTitleColor()
                }
                else -> throw IllegalArgumentException("unknown action $id")
            }
        }
    }
}
