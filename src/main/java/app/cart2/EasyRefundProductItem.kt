/*
 * One selectable row in the easy-refund product list. It shows a shipment item and, when checked,
 * reveals reason, quantity and explanation inputs whose choices build up an OrderReturnDemand.
 * Each change copies the demand and pushes it to the shared EasyRefundStore instance, together
 * with whether the row counts as selected. Unchecking sends the current demand as deselected, then
 * resets the demand and clears the inputs. bindProductDetails redraws the product area and dims
 * and locks items marked non-refundable.
 */
package app.cart2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.checkout.EasyRefundStore
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setInputTint
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.controller.dialog.easyrefund.EasyRefundQuantityPickerBottomSheet
import com.almedex.ceptesok.controller.dialog.easyrefund.EasyRefundReasonPickerBottomSheet
import com.almedex.ceptesok.databinding.EasyRefundProductSelectionListItemBinding
import com.almedex.ceptesok.model.entity.EasyRefundQuantityItem
import com.almedex.ceptesok.model.entity.OrderReturnDemand
import com.almedex.ceptesok.model.entity.Reason
import com.almedex.ceptesok.model.entity.ShipmentItem
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.view.layout.PriceLayout
import com.almedex.ceptesok.view.widget.DefaultCheckbox

class EasyRefundProductItem(context: Context) :
	BaseLayout<EasyRefundProductSelectionListItemBinding>(context),
	View.OnClickListener {
	
	var shipmentItem: ShipmentItem? = null
	/**
	 * checked drives only the top divider in bindProductDetails; the checkbox state is not set
	 * from it here.
	 */
	var checked: Boolean = false
	var selectedReason: Reason? = null
	var selectedQuantity: EasyRefundQuantityItem? = null
	/**
	 * Built up through copy, one field per choice. The all-null value is the empty state and is
	 * restored whenever the row is unchecked.
	 */
	var returnDemand = OrderReturnDemand(null, null, null, null, null)
	
	/** Sets the row's item and its checked flag; an inflated row is rebound at once. */
	fun setItem(shipmentItem: ShipmentItem?, checked: Boolean) {
		this.shipmentItem = shipmentItem
		this.checked = checked
		if (inflated) bindProductDetails()
	}
	
	override fun onLayoutReady() {
		bindProductDetails()
	}
	
	override fun onSetupViews() = with(binding) {
		cbProduct.setOnCheckedChangeListener(checkedChangeListener)
		tilQuantity.setEndIconOnClickListener { showQuantityPicker() }
		tilReason.setEndIconOnClickListener { showReasonPicker() }
		spinnerReason.setOnClick(this@EasyRefundProductItem)
		spinnerQuantity.setOnClick(this@EasyRefundProductItem)
		etReasonExplanation.addTextChangedListener(explanationWatcher)
	}
	
	/**
	 * Order matters here. When checked, the demand gets the item's skuOfferId before it is sent.
	 * When unchecked, the current demand is sent with selected false before it is reset, so the
	 * store still receives the demand being removed.
	 */
	private val checkedChangeListener = DefaultCheckbox.CheckedChangeListener { checkbox, isChecked ->
		
		binding.llRefundDetailsContainer.visibility = if (isChecked) View.VISIBLE else View.GONE
		
		if (isChecked) {
			returnDemand = returnDemand.copy(skuOfferId = shipmentItem?.skuOfferId)
		}
		
		EasyRefundStore.instance.updateDemand(returnDemand, isChecked)
		
		if (!isChecked) {
			selectedReason = null
			selectedQuantity = null
			returnDemand = OrderReturnDemand(null, null, null, null, null)
			
			binding.spinnerQuantity.setText("")
			binding.spinnerReason.setText("")
			binding.etReasonExplanation.setText("")
			
			binding.tilQuantity.setInputTint(false, false)
			binding.tilReason.setInputTint(false, false)
			binding.tilReasonExplanation.setInputTint(false, false)
		}
	}
	
	private val explanationWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
		
		override fun afterTextChanged(s: Editable?) {
			// Debounce: drop the pending update and schedule a new one
			scheduler.cancelAction(::triggerDescription)
			scheduler.postDelayed(::triggerDescription, 300L)
		}
	}
	
	/**
	 * A blank explanation sets reasonDescription to null locally but is not sent. The store
	 * therefore keeps the last non-blank text until another choice pushes the demand. This also
	 * stops the empty text written on uncheck from re-sending the row as selected.
	 */
	private fun triggerDescription() {
		val explanation = binding.etReasonExplanation.text.toString()
		returnDemand = returnDemand.copy(
			reasonDescription = if (explanation.isNullOrBlank()) null else explanation
		)
		
		if (!explanation.isNullOrBlank()) {
			EasyRefundStore.instance.updateDemand(returnDemand, selected = true)
		}
	}
	
	override fun onClick(view: View?) {
		when (view) {
			binding.spinnerReason -> showReasonPicker()
			binding.spinnerQuantity -> showQuantityPicker()
		}
	}
	
	private fun showReasonPicker() {
		// A null reasons list from the store is passed on to the sheet as is.
		val itemList = EasyRefundStore.instance.reasons?.content
		EasyRefundReasonPickerBottomSheet()
			.setItemList(itemList)
			.setSelectedReasonId(selectedReason?.id)
			.setOnItemSelectAction {
				onReasonSelected(it)
			}
			.show(activity)
	}
	
	/**
	 * shipmentItem must be set before this picker opens, because the !! throws on null.
	 */
	private fun showQuantityPicker() {
		EasyRefundQuantityPickerBottomSheet()
			.setShipmentItem(shipmentItem!!)
			.setSelectedQuantity(selectedQuantity?.quantity)
			.setOnItemSelectAction {
				onQuantitySelected(it)
			}
			.show(activity)
	}
	
	/**
	 * Each reason choice marks the row selected in the store and then rebinds the product details.
	 */
	private fun onReasonSelected(reason: Reason) {
		selectedReason = reason
		
		returnDemand = returnDemand.copy(reasonId = reason.id)
		EasyRefundStore.instance.updateDemand(returnDemand, selected = true)
		binding.spinnerReason.setText(reason.description)
		bindProductDetails()
	}
	
	private fun onQuantitySelected(quantity: EasyRefundQuantityItem) {
		selectedQuantity = quantity
		returnDemand = returnDemand.copy(quantity = quantity.quantity)
		EasyRefundStore.instance.updateDemand(returnDemand, selected = true)
		// EACH quantities show as whole numbers, so a value of 2.0 displays as 2. Other types show
		// the raw value, such as 1.5.
		binding.spinnerQuantity.setText(if (quantity.quantityType == QuantityType.EACH) "${quantity.quantity.toInt()}" else "${quantity.quantity}")
		bindProductDetails()
	}
	
	/**
	 * Does nothing while shipmentItem is null. Both refundable branches set alpha, footer and
	 * checkbox state, so a row rebound to another item drops any earlier dimming.
	 */
	private fun bindProductDetails() = with(binding) {
		shipmentItem?.run {
			lytProduct.vDivider.setGone()
			lytProduct.llCampaignInfo.setGone()
			
			vDividerTop.visibility = if (checked) View.VISIBLE else View.GONE
			
			lytProduct.ivProduct.loadImage(productImage?.getResizableImageUrl(130))
			lytProduct.tvProductName.text = productName
			lytProduct.tvProductQuantityAndPriceInfo.text = productQuantityPriceInfo
			lytProduct.tvProductCount.text = actualQuantityText
			
			val variantDescription = getVaryingAttributesAsStringForSelectedVariants()
			lytProduct.tvVariantDescription.apply {
				// A null or blank variant description hides the line instead of leaving an empty
				// gap.
				visibility = if (variantDescription.isNullOrBlank()) View.GONE else View.VISIBLE
			}
			
			lytProduct.tvVariantDescription.text = variantDescription
			
			lytProduct.priceLayout.setBalances(
				originalPrice,
				finalTotalPrice,
				PriceLayout.defaultPriceTextSize,
				PriceLayout.defaultFullPriceTextSize
			)
			
			// Only an explicit false dims and disables the row; a null refundable flag is treated
			// as refundable.
			if (refundable == false) {
				lytProduct.ivProduct.alpha = 0.4f
				lytProduct.tvProductName.alpha = 0.4f
				lytProduct.tvProductCount.alpha = 0.4f
				lytProduct.priceLayout.alpha = 0.4f
				lytProduct.tvProductQuantityAndPriceInfo.alpha = 0.4f
				binding.tvDisableInformation.setVisible()
				binding.tvDisableInformation.text = shipmentItem?.nonRefundableItemsFooter
				binding.cbProduct.isEnabled = false
			} else {
				lytProduct.ivProduct.alpha = 1f
				lytProduct.tvProductName.alpha = 1f
				lytProduct.tvProductCount.alpha = 1f
				lytProduct.priceLayout.alpha = 1f
				lytProduct.tvProductQuantityAndPriceInfo.alpha = 1f
				binding.tvDisableInformation.setGone()
				binding.cbProduct.isEnabled = true
			}
			
			Unit
		}
	}
}
