/*
 * Hosts a two-step phone number change in a child fragment container. prepareUI first shows the
 * entry page with the old number. When that page reports a generated OTP, the OTP page replaces
 * it, built from two string arguments taken from the event. When the OTP page reports the update
 * response, the caller's callback runs and the sheet closes. Both setters must be called before
 * prepareUI, because that is where the old number is read and the first page is chosen.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import androidx.fragment.app.Fragment
import app.actions.BottomSheetFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.changephonenumber.ChangePhoneNumberEnterPhoneFragment
import com.almedex.ceptesok.controller.fragment.changephonenumber.ChangePhoneNumberOtpFragment
import com.almedex.ceptesok.databinding.BottomSheetChangePhoneNumberBinding

class ChangePhoneNumberBottomSheet : BottomSheetFragment<BottomSheetChangePhoneNumberBinding>(), View.OnClickListener {

    /**
     * Invoked only on the update-phone response event, and before dismiss.
     */
    private var mUpdatePhoneCallback  : (() -> Unit)? = null
    private var mOldPhoneNumber : String? = null

    //region Listener & Callback
    override fun onClick(view: View?) {
        when(view) {
            binding.ivClose -> dismiss()
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        when(eventId) {
            ChangePhoneNumberEnterPhoneFragment.EVENT_GENERATE_OTP_RECEIVED -> {
                // Both arguments are passed on in the order they arrive. The casts throw if the
                // entry page sends fewer than two values or sends values that are not strings.
                setFragmentToUI(ChangePhoneNumberOtpFragment.newInstance(args[0] as String, args[1] as String))
            }
            ChangePhoneNumberOtpFragment.EVENT_UPDATE_PHONE_RESPONSE_RECEIVED -> {
                // Callback runs before dismiss, while the sheet is still attached.
                mUpdatePhoneCallback?.invoke()
                dismiss()
            }
        }
    }
    //endregion

    //region Override
    override fun prepareUI() {
        super.prepareUI()

        setFragmentToUI(ChangePhoneNumberEnterPhoneFragment.newInstance(mOldPhoneNumber))
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setOnClick(this)
    }
    //endregion

    //region Setter
    fun setUpdatePhoneCallback(callback: () -> Unit) : ChangePhoneNumberBottomSheet {
        mUpdatePhoneCallback = callback

        return this
    }

    fun setOldPhoneNumber(oldPhoneNumber: String?) : ChangePhoneNumberBottomSheet {
        mOldPhoneNumber = oldPhoneNumber

        return this
    }
    //endregion

    //region Functional
    private fun setFragmentToUI(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        transaction.replace(binding.flFilterFragmentContainer.id, fragment, null)
        // Commits even after the host's state has been saved, so a page swap made at that point
        // may not survive recreation.
        transaction.commitAllowingStateLoss()
    }
    //endregion
}
