/*
 * One selectable answer chip for an order-rating criterion. bindAnswerText shows the option's
 * text. Each tap on the card asks RateOrderManager whether the option's id is already among the
 * selected answers of any criterion, passes that flag with both ids to
 * changeRateOrderSelectedCriteriaItem, and then recolours the card. rateCriteria and answerOption
 * must be set before a tap, because both ids are forced non-null.
 */
package app.cart2

import android.content.Context
import android.view.View
import app.checkout.RateOrderManager
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutRateOrderSelectableItemBinding
import com.almedex.ceptesok.model.entity.AnswerOption
import com.almedex.ceptesok.model.entity.RateCriteria

class RateOptionViewHolder(context: Context) :
    BaseLayout<LayoutRateOrderSelectableItemBinding>(context),
    View.OnClickListener {
    var rateCriteria: RateCriteria? = null
    var answerOption: AnswerOption? = null

    override fun onSetupViews() {
        binding.run {
            cvItem.setOnClickListener(this@RateOptionViewHolder)
        }
    }

    fun bindAnswerText() {
        binding.tvSelectableItem.text = answerOption?.text
    }

    override fun onClick(v: View?) {
        binding.run {
            if (v == cvItem) {
                // isSelected is the state before the tap. When the id is not found, the card turns
                // v2BaseLight with white text; when it is found, the card turns v2ErrorLight with
                // v2BaseLight text.
                val isSelected = RateOrderManager.instance.selectedCriteria.containValue(answerOption?.id!!)
                RateOrderManager.instance.changeRateOrderSelectedCriteriaItem(
                    rateCriteria?.id!!,
                    answerOption?.id!!,
                    isSelected
                )

                if (!isSelected) {
                    cvItem.setCardBackgroundColor(context.getColor(R.color.v2BaseLight))
                    tvSelectableItem.setTextColor(context.getColor(R.color.white))
                } else {
                    cvItem.setCardBackgroundColor(context.getColor(R.color.v2ErrorLight))
                    tvSelectableItem.setTextColor(context.getColor(R.color.v2BaseLight))
                }
            }
        }
    }
}

/** True when any criterion's answers hold value. */
private fun HashMap<String, ArrayList<String>>.containValue(value: String): Boolean = values.any { value in it }
