/*
 * A bottom sheet where the user types a weighed quantity for one SKU offer, or steps it up and
 * down, and then sends the change to the cart. Callers use the chained setters to set the offer
 * and say whether the sheet was opened from the cart. That flag decides which offer id is used to
 * read the cart total and which page name is logged. onLayoutReady fills the field with the
 * current total. The plus and minus buttons change the field by the SKU increment. The keyboard's
 * done action posts the difference to CartManager and dismisses the sheet.
 */
package com.almedex.ceptesok.controller.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.actions.BottomSheetFragment
import app.analytics.AnalyticsUtils
import app.checkout.CartManager
import app.repository.AnalyticsTracker
import app.ui.util.ThreeDecimalInputFilter
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick
import com.almedex.ceptesok.controller.fragment.CartFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailFragment
import com.almedex.ceptesok.databinding.BottomSheetGrammageProductBinding
import com.almedex.ceptesok.model.response.SkuOffer
import java.math.BigDecimal

class GrammageProductBottomSheet :
    BottomSheetFragment<BottomSheetGrammageProductBinding>(),
    View.OnClickListener {

    /**
     * When true, the cart total is read by skuOfferId; when false, it is read by the offer's id.
     */
    private var mOpenedFromCart = false
    private var mOffer: SkuOffer? = null
    /**
     * Only the done action is handled and consumed; any other action returns false so the editor's
     * default handling still runs.
     */
    private val mEditorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDoneActionClick()
                return@OnEditorActionListener true
            }
            false
        }

    /**
     * The result is a signed difference between the cart total and the entered value. Empty or
     * unparseable text counts as 0, so pressing done on a cleared field removes the whole cart
     * total.
     */
    private fun onDoneActionClick() {
        val total = CartManager.Provider.getInstance().getTotalForSku(
            if (mOpenedFromCart) mOffer?.skuOfferId
            else mOffer?.id
        )
        val enteredQuantity =
            BigDecimal.valueOf(
                binding.etGrammage.text.toString().toDoubleOrNull() ?: 0.0
            )

        // Signed change from the quantity in the cart to the entered quantity
        val difference =
            if (total > enteredQuantity) {
                // For example, a total of 1.5 with 0.75 entered gives 0.75, negated to -0.75; a
                // total of 0.5 with 2.0 entered reaches the last branch and gives +1.5.
                total.subtract(enteredQuantity).negate()
            } else if (total.compareTo(enteredQuantity) == 0) {
                BigDecimal.valueOf(0.0)
            } else enteredQuantity.subtract(total)
        CartManager.Provider.getInstance().updateQuantity(mOffer, difference, false)

        // Focus is cleared and the keyboard hidden before dismissing, so the keyboard does not
        // stay open over the screen underneath.
        binding.etGrammage.clearFocus()
        requireContext().hideKeyboard(binding.etGrammage)
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivClose -> dismiss()
            binding.flPlus -> {
                // Falls back to a step of 1.0 when the offer, its sku, its cartQuantity or the
                // increment is null.
                val step =
                    mOffer?.sku?.cartQuantity?.increment
                        ?: BigDecimal.valueOf(1.0)
                val enteredQuantity =
                    BigDecimal.valueOf(
                        binding.etGrammage.text.toString().toDoubleOrNull() ?: 0.0
                    )

                // For example, a field of 0.5 with an increment of 0.25 becomes 0.75; there is no
                // upper limit.
                val newQuantity = step.add(enteredQuantity)
                binding.etGrammage.setText(newQuantity.toDouble().toString())
                // setText leaves the cursor at the start, so it is moved to the end of the new
                // text.
                binding.etGrammage.setSelection(binding.etGrammage.text?.length ?: 0)
            }
            binding.flMinus -> {
                val step =
                    mOffer?.sku?.cartQuantity?.increment
                        ?: BigDecimal.valueOf(1.0)

                val enteredQuantity =
                    BigDecimal.valueOf(
                        binding.etGrammage.text.toString().toDoubleOrNull() ?: 0.0
                    )

                // Nothing happens at zero or below. Results are clamped at 0, so 0.2 minus a step
                // of 0.5 shows 0.0.
                if (enteredQuantity > BigDecimal.valueOf(0.0)) {
                    val newQuantity = enteredQuantity.subtract(step).max(BigDecimal.valueOf(0.0))
                    binding.etGrammage.setText(newQuantity.toDouble().toString())
                    binding.etGrammage.setSelection(binding.etGrammage.text?.length ?: 0)
                }
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        AnalyticsTracker.Holder.instance.logFirebaseEvent(
            Bundle().apply {
                // From the cart, the page is CartFragment's mapped screen name; otherwise it is
                // the raw class name of ProductDetailFragment.
                AnalyticsUtils.putEventParam(
                    "page",
                    this,
                    if (mOpenedFromCart) AnalyticsTracker.Holder.instance.getScreenName(CartFragment::class.java.name)
                    else ProductDetailFragment::class.java.name
                )
            }, "opened_grammage_product_bottom_sheet"
        )

        val total = CartManager.Provider.getInstance().getTotalForSku(
            if (mOpenedFromCart) mOffer?.skuOfferId
            else mOffer?.id
        )
        // The total is shown as a double string, so a total of 1 appears as "1.0".
        binding.etGrammage.setText("${total.toDouble()}")
        binding.etGrammage.setSelection(binding.etGrammage.text?.length ?: 0)
    }

    @SuppressLint("SetTextI18n")
    override fun prepareUI() {
        super.prepareUI()

        binding.etGrammage.requestFocus()
        // Replaces any filters already on the field with a single ThreeDecimalInputFilter.
        binding.etGrammage.filters = arrayOf(ThreeDecimalInputFilter())
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.ivClose, this)
        binding.flPlus.setOnClickListener(this)
        binding.flMinus.setOnClickListener(this)
        binding.etGrammage.setOnEditorActionListener(mEditorActionListener)
    }

    /**
     * Must be called before the sheet is shown, because the flag is read in onLayoutReady.
     */
    fun setOpenedFromCart(openedFromCart: Boolean): GrammageProductBottomSheet {
        mOpenedFromCart = openedFromCart
        return this
    }

    fun setSkuOffer(offer: SkuOffer?): GrammageProductBottomSheet {
        mOffer = offer
        return this
    }
}
