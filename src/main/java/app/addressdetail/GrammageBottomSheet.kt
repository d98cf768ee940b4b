/*
 * Bottom sheet for editing a weighed product's cart quantity as a decimal. On layout it logs an
 * opening event and fills the field with the cart quantity including pending changes. That
 * quantity is keyed by skuOfferId when useSkuOfferId is set and by id otherwise. The plus and
 * minus buttons step the field by the sku's cart increment, which defaults to 1. Pressing done on
 * the keyboard turns the typed amount into a difference from the cart quantity, passes it to
 * CartManager, hides the keyboard and dismisses.
 */
package app.addressdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.account.G2MCartFragment
import app.account.ProductDetailFragment2
import app.actions.BottomSheetFragment
import app.analytics.putEventParam
import app.repository.AnalyticsTracker
import app.cart.CartManager
import app.ui.util.ThreeDecimalInputFilter
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetGrammageProductBinding
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

class GrammageBottomSheet : BottomSheetFragment<BottomSheetGrammageProductBinding>(), View.OnClickListener {

  var skuOffer: SkuOffer? = null
  /**
   * Chooses both the id used for the cart lookup and the page name logged on opening.
   */
  var useSkuOfferId: Boolean = false
  val editorActionListener = GrammageEditorActionListener()

  override fun onLayoutReady() {
    super.onLayoutReady()
    val tracker = AnalyticsTracker.getInstance()
    tracker.logFirebaseEvent(Bundle().apply {
      putEventParam("page", tracker.getScreenName(if (useSkuOfferId) G2MCartFragment::class.java.name else ProductDetailFragment2::class.java.name))
    }, "opened_grammage_product_bottom_sheet")

    val currentQuantity = CartManager.getInstance().getQuantityWithPending(if (useSkuOfferId) skuOffer?.skuOfferId else skuOffer?.id)
    // Shown as a double string, so a quantity of 2 appears as "2.0" and 1.5 as "1.5".
    binding.etGrammage.setText(currentQuantity.toDouble().toString())
    // Places the cursor after the text so typing appends.
    binding.etGrammage.setSelection(binding.etGrammage.text?.length ?: 0)

  }

  @SuppressLint("SetTextI18n")
  override fun prepareUI() {
    super.prepareUI()
    binding.etGrammage.requestFocus()

    binding.etGrammage.apply {
      filters = arrayOf(ThreeDecimalInputFilter())
    }
  }

  override fun setListeners() {
    super.setListeners()
    binding.ivClose.setOnClick(this)
    binding.flPlus.setOnClickListener(this)
    binding.flMinus.setOnClickListener(this)
    binding.etGrammage.setOnEditorActionListener(editorActionListener)
  }

  override fun onClick(v: View?) {
    when (v) {
      binding.ivClose -> dismiss()
      binding.flPlus -> {
        val increment = skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)
        // Empty or unparseable text counts as 0, so plus starts from the increment.
        val currentQuantity = BigDecimal.valueOf(binding.etGrammage.text.toString().toDoubleOrNull() ?: 0.0)
        val newQuantity = currentQuantity.add(increment)
        binding.etGrammage.setText(newQuantity.toDouble().toString())
        binding.etGrammage.setSelection(binding.etGrammage.text?.length ?: 0)
      }

      binding.flMinus -> {
        val increment = skuOffer?.sku?.cartQuantity?.increment ?: BigDecimal.valueOf(1.0)
        val currentQuantity = BigDecimal.valueOf(binding.etGrammage.text.toString().toDoubleOrNull() ?: 0.0)
        // Clamped at zero: with 0.3 and an increment of 0.5 the result is 0.0. When the field
        // already holds 0 or less, it is left unchanged.
        val newQuantity = currentQuantity.subtract(increment).max(BigDecimal.valueOf(0.0))
        if (currentQuantity > BigDecimal.valueOf(0.0)) {
          binding.etGrammage.setText(newQuantity.toDouble().toString())
          binding.etGrammage.setSelection(binding.etGrammage.text?.length ?: 0)
        }
      }
    }
  }

  inner class GrammageEditorActionListener() : TextView.OnEditorActionListener {
    /**
     * Only the done action is handled; the quantity is taken from the field, not from the key
     * event.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        val currentQuantity = CartManager.getInstance().getQuantityWithPending(if (useSkuOfferId) skuOffer?.skuOfferId else skuOffer?.id)
        val desiredQuantity = BigDecimal.valueOf(binding.etGrammage.text.toString().toDoubleOrNull() ?: 0.0)
        // Change to apply to the cart so that it ends up holding the typed quantity
        val diff = if (currentQuantity > desiredQuantity) {
          currentQuantity.subtract(desiredQuantity).negate()
        } else if (currentQuantity.compareTo(desiredQuantity) == 0) {
          BigDecimal.valueOf(0.0)
        } else {
          desiredQuantity.subtract(currentQuantity)
        }
        // The change is applied even when it is zero.
        CartManager.getInstance().updateQuantity(skuOffer, diff, false)
        binding.etGrammage.clearFocus()
        requireContext().hideKeyboard(binding.etGrammage)
        dismiss()
        return true

      }
      // Returning false lets the system handle other editor actions in its default way.
      return false
    }

  }

}
