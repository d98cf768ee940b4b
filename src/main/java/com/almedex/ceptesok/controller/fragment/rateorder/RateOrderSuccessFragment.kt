/*
 * Shows the confirmation after a review is submitted, using a serializable ReviewButton from the
 * arguments for the button label and for where leaving goes. onBackPressed always routes through
 * onButtonClicked, whose action depends on the button type: close this screen, open past orders,
 * or start the main activity. A missing button or any other type runs no action, and the back
 * press is still reported as handled.
 */
package com.almedex.ceptesok.controller.fragment.rateorder

import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import android.os.Build
import android.os.Bundle
import android.view.View
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.databinding.FragmentRateOrderSuccessBinding
import com.almedex.ceptesok.model.entity.ReviewButton
import com.almedex.ceptesok.model.enum_.ReviewButtonType
import app.ui.util.setOnClick

class RateOrderSuccessFragment : BaseCepteSokFragment<FragmentRateOrderSuccessBinding>(),
    View.OnClickListener {
    /**
     * Stays null when the argument is absent; the button then keeps its layout label and
     * onButtonClicked does nothing.
     */
    private var mButton: ReviewButton? = null

    override fun assignObjects() {
        super.assignObjects()

        with(arguments) {
            if (this?.containsKey(EXTRA_BUTTON) == true) {
                mButton = arguments?.let {
                    // From API 33 the typed getSerializable is used; older versions cast with as?,
                    // which yields null for a value of another type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(EXTRA_BUTTON, ReviewButton::class.java)
                    } else {
                        it.getSerializable(EXTRA_BUTTON) as? ReviewButton
                    }
                }
            }
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        onButtonClicked()
        // Returns true for every button type, including when no action runs.
        return true
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnCompleteReview -> {
                triggerBackPress()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {
            toolbar.title = getString(R.string.toolbar_title_rate_order)

            // Only a non-null text replaces the label, so a button without text keeps the layout's
            // default.
            mButton?.text?.let {
                btnCompleteReview.text = it
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        with(binding) {
            btnCompleteReview.setOnClick(this@RateOrderSuccessFragment)
        }
    }

    private fun onButtonClicked() {
        with(mButton) {
            when (this?.type) {
                ReviewButtonType.SHIPMENT_REVIEW_LIST -> {
                    finishCurrentFragment()
                }
                ReviewButtonType.PAST_ORDERS -> {
                    MyOrdersFragment.show(baseActivity, true)
                }
                ReviewButtonType.MAIN_PAGE -> {
                    MainActivity.start(baseActivity)
                }

                else -> {}
            }
        }
    }

    companion object {
        private val EXTRA_BUTTON = BasePage.nextExtraKey()

        /**
         * ReviewButton must implement Serializable to be placed in the Bundle; the success screen
         * cannot be opened without one.
         */
        fun show(activity: BaseActivity<*>, button: ReviewButton) {
            activity.showNestedFragment(
                RateOrderSuccessFragment::class.java,
                Bundle().apply {
                    putSerializable(EXTRA_BUTTON, button)
                },
                BaseFragmentActivity.FLAG_FRAGMENT_FINISH_CURRENT,
            )
        }
    }
}
