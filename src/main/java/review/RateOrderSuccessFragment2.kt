/*
 * Shows the confirmation after a review is sent and decides where the user goes next.
 * assignObjects reads the ReviewButton that RateOrderFragment2 put in the arguments, and prepareUI
 * puts its text on the button. A tap calls triggerBackPress, and onBackPressed routes by the
 * button's type.
 */
package review

import android.os.Build
import android.view.View
import app.orders.MyOrdersFragment2
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mRateOrderSuccessBinding
import com.almedex.ceptesok.model.entity.ReviewButton
import com.almedex.ceptesok.model.enum_.ReviewButtonType
import g2m.controller.activity.G2MMainActivity
import java.io.Serializable

class RateOrderSuccessFragment2 :
    BaseCepteSokFragment<FragmentG2mRateOrderSuccessBinding>(), View.OnClickListener {

    /**
     * Null when the arguments carry no button or the stored value is not a ReviewButton.
     */
    var reviewButton: ReviewButton? = null

    companion object {
        val buttonArgKey = app.actions.BasePage.Ids.nextExtraKey()
    }

    override fun assignObjects() {
        super.assignObjects()

        var serializable: Serializable? = null
        if (arguments?.containsKey(buttonArgKey) == true) {
            arguments?.let {
                // From API 33 the typed getSerializable overload is used. Older versions use the
                // untyped call with a safe cast, so a value of another type gives null.
                serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(buttonArgKey, ReviewButton::class.java)
                } else {
                    it.getSerializable(buttonArgKey) as? ReviewButton
                }
            }
        }
        reviewButton = serializable as ReviewButton?
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.title = getString(R.string.rate_order_title)

        // Without button text, the layout's own label stays.
        reviewButton?.text?.let {
            binding.btnCompleteReview.text = it
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnCompleteReview.setOnClick(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnCompleteReview -> {
                triggerBackPress()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // SHIPMENT_REVIEW_LIST closes only this fragment, MAIN_PAGE launches the main activity,
        // and PAST_ORDERS shows the orders screen; with no button nothing happens. true is
        // returned in every case.
        when (reviewButton?.type) {
            ReviewButtonType.SHIPMENT_REVIEW_LIST -> {
                finishCurrentFragment()
            }

            ReviewButtonType.MAIN_PAGE -> {
                G2MMainActivity.Launcher.launch(baseActivity)
            }

            ReviewButtonType.PAST_ORDERS -> {
                MyOrdersFragment2.WebNavigationCompanion.show(baseActivity, true)
            }

            null -> {}
        }

        return true
    }
    override fun isBottomNavigationVisible() = false
}
