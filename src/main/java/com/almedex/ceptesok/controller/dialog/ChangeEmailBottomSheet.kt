package com.almedex.ceptesok.controller.dialog

import androidx.fragment.app.Fragment
import app.actions.BasePage
import app.actions.BottomSheetFragment
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailEntryFragment
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment
import com.almedex.ceptesok.databinding.BottomSheetChangeEmailBinding

/**
 * Hosts the email flow in one child container: the entry page and then the OTP page, or the OTP
 * page straight away in CONFIRM mode.
 */
class ChangeEmailBottomSheet : BottomSheetFragment<BottomSheetChangeEmailBinding>() {

    companion object {
        val EVENT_CHANGE_EMAIL_BOTTOM_SHEET_CLOSED = BasePage.nextEventId()
    }

    enum class EmailPageType { CONFIRM, CHANGE }

    private var mPageType = EmailPageType.CHANGE
    private var mEmail : String? = null

    //region Callback & Listener
    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        // Both the close event and a confirmed or changed result end the flow.
        if(eventId == EVENT_CHANGE_EMAIL_BOTTOM_SHEET_CLOSED || eventId == ChangeEmailOtpFragment.EVENT_EMAIL_CONFIRMED_OR_CHANGED)
            dismiss()
        else if(eventId == ChangeEmailEntryFragment.EVENT_GENERATE_UPDATE_EMAIL_RESPONSE_RECEIVED) {
            // Arguments are read as verification id, email and expiry seconds in that order; the casts
            // throw if the sender changes order or types.
            val verificationId = args[0] as String
            val email = args[1] as String
            val expiresIn = args[2] as Long

            mEmail = email

            setFragmentToUI(ChangeEmailOtpFragment.newInstance(verificationId, mPageType, email, expiresIn))
        }
    }
    //endregion

    //region Override
    override fun prepareUI() {
        super.prepareUI()

        // setPageType and setEmail must be called before prepareUI, since the first page is chosen
        // here. CONFIRM opens OTP with no verification id or expiry.
        val initFragment = when(mPageType) {
            EmailPageType.CONFIRM -> ChangeEmailOtpFragment.newInstance(null, mPageType, mEmail, null)
            else /*EmailPageType.CHANGE*/ -> ChangeEmailEntryFragment.newInstance()
        }
        setFragmentToUI(initFragment)
    }
    //endregion

    //region Setter
    fun setPageType(type: EmailPageType): ChangeEmailBottomSheet {
        mPageType = type

        return this
    }

    fun setEmail(email: String?): ChangeEmailBottomSheet {
        mEmail = email

        return this
    }
    //endregion

    //region Functional
    private fun setFragmentToUI(fragment: Fragment) {
        // Used both for the first page and for each later step.
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        transaction.replace(binding.flFragmentContainer.id, fragment, null)
        transaction.commitAllowingStateLoss()
    }
    //endregion
}
