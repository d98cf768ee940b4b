/*
 * Hosts Masterpass 3D Secure validation in a WebView. When the layout is ready, validation starts
 * with the manager's API token and order number. A callback registered in onCreated closes the
 * page on both success and failure, and onDestroyed sends eventFinish and unregisters that
 * callback. When the page type argument equals backPressType, pressing back also sends an order
 * abandon request for the current order.
 */
package app.account

import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentCheckoutMasterpass3dBinding
import com.almedex.ceptesok.model.request.OrderAbandonRequest
import app.actions.BasePage
import app.cart.CheckoutManager
import app.cart.OrderCartHandler
import app.checkout.MasterpassManager

class CheckoutMasterpass3dFragment2 : BaseCepteSokFragment<FragmentCheckoutMasterpass3dBinding>() {
  companion object {
    /**
     * Broadcast when this page is destroyed, whatever the 3D outcome was.
     */
    val eventFinish: Int = BasePage.nextEventId()

    /**
     * Bundle argument keys, each one unique and taken from BasePage.nextExtraKey.
     */
    val argKeyUrl3d = BasePage.nextExtraKey()
    val argKeyUrl3dSuccess = BasePage.nextExtraKey()
    val argKeyUrl3dFail = BasePage.nextExtraKey()
    val argKeyType = BasePage.nextExtraKey()

    val backPressType = 1
  }

  /**
   * Null when no type argument was given; then a back press sends no abandon request.
   */
  private var pageType: Int? = null

  override fun assignObjects() {
    super.assignObjects()


    val url3d = getStringArg(argKeyUrl3d)
    val url3dSuccess = getStringArg(argKeyUrl3dSuccess)
    val url3dFail = getStringArg(argKeyUrl3dFail)

    pageType = getIntArg(argKeyType)
  }

  override fun isBottomNavigationVisible() = false

  override fun onBackPressed(): Boolean {
    if (pageType != null && pageType == backPressType) {
      OrderCartHandler.getInstance().also {
        sendRequest(
          OrderAbandonRequest().also {
            // With no order response, the safe call yields null, and toString turns it into the
            // string "null".
            it.setId(
              CheckoutManager.getInstance().orderResponse?.id.toString()
            )
            it
          },
          false
        )
      }
    }

    // The abandon request is sent without waiting, and normal back handling goes on regardless.
    return super.onBackPressed()
  }

  override fun onCreated() {
    super.onCreated()

    MasterpassManager.getInstance().addCallback(validationListener)
  }

  override fun onDestroyed() {
    super.onDestroyed()

    sendEvent(eventFinish)

    // Removes the same listener instance that onCreated added.
    MasterpassManager.getInstance().removeCallback(validationListener)
  }

  override fun onLayoutReady() {
    super.onLayoutReady()

    with(MasterpassManager.getInstance()) {
      // Nothing starts when masterPass is null; a null apiToken throws here.
      masterPass?.start3DValidation(
        apiToken!!,
        binding.webView,
        orderNumber,
        transactionListener
      )
    }
  }

  override fun prepareUI() {
    super.prepareUI()

    binding.toolbar.setTitle(getString(R.string._3d_security))
  }

  /**
   * Both outcomes only close the page, and onDestroyed then sends eventFinish.
   */
  private val validationListener = object : MasterpassManager.MasterpassCallback {
    override fun on3dSuccess() {
      finish()
    }

    override fun on3dFail() {
      finish()
    }
  }
}
