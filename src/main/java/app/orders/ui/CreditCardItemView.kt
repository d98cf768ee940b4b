/*
 * Shows one saved payment option as a list row: title, card number text, a card brand logo, a
 * radio check state and a divider. bindData(option, lastItem, showDivider) stores its input in the
 * fields and renders at once only if the layout is inflated; otherwise onLayoutReady renders the
 * stored fields later, so callers may bind before or after inflation. Row and remove-button clicks
 * are wired to action objects in onSetupViews.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import app.campaigns.ViewUpdateRunnable
import app.manager.InitConfigManager
import app.checkout.ActionLambda
import app.actions.BasePage.Ids
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.LayoutCreditCardListItemBinding
import com.almedex.ceptesok.model.entity.PaymentOption
import g2m.model.entity.toG2MImage
import java.util.regex.Pattern

class CreditCardItemView(context: Context) : BaseLayout<LayoutCreditCardListItemBinding>(context) {

   companion object {
      val optionSelectedEvent: Int = Ids.nextEventId()
      @JvmField val deleteClickEvent: Int = Ids.nextEventId()
      @JvmField val onClickEvent: Int = Ids.nextEventId()
   }

   @JvmField var paymentOption: PaymentOption? = null
   var hideDivider = false
   var dividerOff = false

   fun setDeleteButtonVisible(visible: Boolean) {
      // Posted to the view's message queue, so the change runs on the UI thread after work already
      // queued there.
      post(ViewVisibilityUpdater(this, visible, 1))
   }

   fun setRadioButtonVisible(boolean: Boolean) {
      post(ViewUpdateRunnable(this, boolean, 3))
   }

   override fun onLayoutReady() {
      bindData()
   }

   override fun onSetupViews() {
      binding.llRoot.setOnClickAction(ActionLambda(10, this))
      binding.ibRemove.setOnClickAction(UiActionRunnable(2, this))
   }

   // A list row: the last row hides its divider; showDivider = false leaves the divider alone.
   fun bindData(option: PaymentOption?, lastItem: Boolean, showDivider: Boolean) {
      paymentOption = option
      hideDivider = lastItem
      dividerOff = !showDivider
      // Before inflation the binding is not used; the stored fields are applied by onLayoutReady
      // instead.
      if (inflated) bindData()
   }

   fun bindData() {
      binding.tvTitle.text = paymentOption?.title
      binding.tvCard.text = paymentOption?.creditCard?.cardNumber
      binding.ivCard.loadImage(
         paymentOption?.creditCard?.cardBin?.takeIf { it.isNotEmpty() }?.let {

            var cardLogo: String? = null
            InitConfigManager.instance.cardBrandRegexes?.let { list ->
               for (cardRegexLogo in list) {
                  val pattern = Pattern.compile(cardRegexLogo.regex)
                  if (pattern.matcher(it).matches()) {
                     cardLogo = cardRegexLogo.logo.toG2MImage().getResizableImageUrl(
                        size = 120
                     )
                     break
                  }
               }
            }
            cardLogo
         }
      )
      binding.radioButton.isChecked = paymentOption?.isSelected ?: false
      // When dividerOff is set the divider keeps whatever visibility it already had; INVISIBLE
      // keeps the row's space, unlike GONE.
      if (!dividerOff) binding.divider.visibility = if (hideDivider) View.INVISIBLE else View.VISIBLE
   }
}
