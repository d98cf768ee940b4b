/*
 * Bottom sheet that lists the checkout's payment options and lets the user pick one as the wallet
 * option. On layout it copies the options from CheckoutManager, clears every selection flag and
 * preselects the current wallet option when its method is SAVED_CARD. Item taps arrive as
 * optionSelectedEvent and move the selected flag to the tapped option. The OK button writes the
 * matching option back to CheckoutManager as walletOption, sends eventId and dismisses.
 */
package app.addressdetail

import security.CryptoUtils
import app.actions.BasePage.Ids
import android.view.View
import app.actions.BottomSheetFragment
import app.cart.CheckoutManager
import app.orders.ui.CreditCardItemView
import app.ui.adapter.PaymentOptionAdapter
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetG2mChooseCreditCardBinding
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.enum_.PaymentMethod

class ChooseCreditCardBottomSheet2 : BottomSheetFragment<BottomSheetG2mChooseCreditCardBinding>(), View.OnClickListener {

  var selectedPaymentOption: PaymentOption? = null
  lateinit var mAdapter: PaymentOptionAdapter
  lateinit var mPaymentOptions: ArrayList<PaymentOption?>

  override fun assignObjects() {
    super.assignObjects()
    mAdapter = PaymentOptionAdapter()
    mPaymentOptions = ArrayList()
  }

  override fun onLayoutReady() {
    super.onLayoutReady()
    mPaymentOptions.clear()
    // The list holds the same PaymentOption objects as optionList, so the isSelected reset below
    // also changes those objects.
    CheckoutManager.getInstance().optionList?.let { mPaymentOptions.addAll(it) }
    for (option in mPaymentOptions) {
      option?.isSelected = false
    }

    val walletOption = CheckoutManager.getInstance().walletOption
    if (walletOption != null && walletOption.method == PaymentMethod.SAVED_CARD) {
      // If the wallet option is no longer in the list, nothing is preselected and
      // selectedPaymentOption keeps its previous value.
      mPaymentOptions.find { it?.id == walletOption.id }?.apply {
        selectedPaymentOption = this
        this.isSelected = true
      }
    }

    mAdapter.submitList(mPaymentOptions)
  }

  override fun onClick(v: View?) {
    when (v) {
      binding.btnOk -> {
        selectedPaymentOption?.apply {
          id?.let { optionId ->
            CheckoutManager.getInstance().walletOption = CheckoutManager.getInstance().optionList?.find { option -> option?.id == optionId }
          }
          sendEvent(eventId)
        }
        // Dismisses even when nothing was selected, in which case no event is sent.
        dismiss()
      }
    }
  }

  override fun onEventReceive(tag: Int, vararg extra: Any?) {
    super.onEventReceive(tag, *extra)
    when (tag) {
      CreditCardItemView.optionSelectedEvent -> {
        // extra[0] must be a PaymentOption, or the cast throws.
        val item = extra[0] as PaymentOption
        selectedPaymentOption = item
        item.isSelected = true
        for (option in mPaymentOptions) {
          // Leaves exactly the option with the tapped id selected and clears the rest.
          option?.isSelected = option?.id == selectedPaymentOption?.id
        }
        mAdapter.notifyDataSetChanged()
      }
    }

  }


  override fun prepareUI() {
    super.prepareUI()
    // Without an animator, notifyDataSetChanged redraws rows without change animations.
    binding.recyclerView.itemAnimator = null
    binding.recyclerView.adapter = mAdapter
    CryptoUtils.showMasterpassInfo(binding.tvMasterpassSecurityInformation, activity)

  }


  override fun setListeners() {
    super.setListeners()
    binding.btnOk.setOnClick(this)
  }


  companion object {
    val eventId = Ids.nextEventId()
  }
}
