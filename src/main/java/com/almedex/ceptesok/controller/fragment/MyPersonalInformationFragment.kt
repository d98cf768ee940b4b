/*
 * The buyer is loaded with GetPersonalInfoRequest once the layout is ready, and the response is
 * bound and kept in mPersonalInfo for later edits. Saving checks name and surname, then builds an
 * update from the kept buyer id and e-mail plus the edited fields. A successful update reloads the
 * info, as do the phone sheet's callback and the e-mail sheet's close event. Deletion is confirmed
 * in a dialog whose positive button sends DeleteAccountRequest, and a successful deletion opens
 * the deleted-account page.
 */
package com.almedex.ceptesok.controller.fragment

import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import app.actions.BaseActivity
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.dialog.AlertDialogFragment
import app.manager.InitConfigManager
import app.ui.util.setInputState
import app.ui.util.setOnClick
import app.ui.util.showInputError
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.ChangeEmailBottomSheet
import com.almedex.ceptesok.controller.dialog.ChangePhoneNumberBottomSheet
import com.almedex.ceptesok.databinding.FragmentMyPersonalInformationBinding
import com.almedex.ceptesok.model.entity.IndividualBuyer
import com.almedex.ceptesok.model.enum_.GenderType
import com.almedex.ceptesok.model.request.DeleteAccountRequest
import com.almedex.ceptesok.model.request.GetPersonalInfoRequest
import com.almedex.ceptesok.model.request.UpdatePersonalInfoRequest
import com.almedex.ceptesok.model.response.DeleteAccountResponse
import com.almedex.ceptesok.model.response.GetPersonalInfoResponse

/**
 * Shows and edits the buyer's name, surname, gender and birth date (GET_PERSONAL_INFO, then
 * UpdatePersonalInfoRequest). E-mail and phone are changed through their OTP sheets, and the
 * account can be deleted from here (DeleteAccountRequest, then DeletedAccountInformationFragment).
 */
class MyPersonalInformationFragment : BaseCepteSokFragment<FragmentMyPersonalInformationBinding>(),
    View.OnClickListener {

    companion object {
        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(MyPersonalInformationFragment::class.java)
        }

        /** The buyer confirmed the deletion. */
        @JvmStatic
        fun invokeCallback(fragment: MyPersonalInformationFragment) {
            // Called from the delete dialog's positive button; no further confirmation happens
            // here.
            fragment.sendRequest(DeleteAccountRequest())
        }

        /** E-mail or phone changed elsewhere: reload what is shown. */
        @JvmStatic
        fun invokeInfoCallback(fragment: MyPersonalInformationFragment) {
            // Every reload goes through here: after an update, from the phone sheet's callback and
            // when the e-mail sheet closes.
            fragment.sendRequest(GetPersonalInfoRequest())
        }
    }

    /**
     * Null until the first response, so an e-mail or phone sheet opened earlier, or an early save,
     * gets null id, e-mail and phone.
     */
    private var mPersonalInfo: GetPersonalInfoResponse? = null

    override fun isLoginRequired(): Boolean = true

    override fun isBottomNavigationVisible(): Boolean = false

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.account_information_title)
        // The entries are the localized titles of GenderType.getGenderTypeResources(), the same
        // strings that saveChanges maps back with getGenderTypeByTitle.
        binding.spinnerGender.setAdapter(
            ArrayAdapter(baseActivity, android.R.layout.simple_list_item_1,
                GenderType.getGenderTypeResources().map { getString(it) })
        )
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnSaveChanges.setOnClick(this)
        binding.tvChangeEmail.setOnClick(this)
        binding.tvConfirmEmail.setOnClick(this)
        binding.tvChangePhoneNumber.setOnClick(this)
        binding.tvDeleteAccount.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendRequest(GetPersonalInfoRequest())
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        // The e-mail sheet reports through this event rather than a callback, so the info is
        // reloaded whenever it closes, whatever happened in it.
        if (eventCode == ChangeEmailBottomSheet.EVENT_CHANGE_EMAIL_BOTTOM_SHEET_CLOSED) {
            invokeInfoCallback(this)
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Failed responses change nothing here.
        if (!success) return
        when {
            // The first two cases go by response type; the update case is recognised by its
            // request instead.
            baseResponse is GetPersonalInfoResponse -> bindPersonalInfo(baseResponse)
            baseResponse is DeleteAccountResponse -> DeletedAccountInformationFragment.show(baseActivity)
            baseResponse.request is UpdatePersonalInfoRequest -> invokeInfoCallback(this)
        }
    }

    private fun bindPersonalInfo(info: GetPersonalInfoResponse) = with(binding) {
        mPersonalInfo = info
        etName.setText(info.name)
        etSurname.setText(info.surname)
        etEmail.setText(info.email)
        etPhoneNumber.setText(info.phoneNumber)
        etBirthDate.setDate(info.birthdate)
        // Gender shows its title string, or empty text when the buyer has none.
        spinnerGender.setText(info.gender?.let { getString(it.title) }.orEmpty(), false)
        // Only an explicit true counts as verified; null is treated as unverified.
        val verified = info.emailVerified == true
        // The not-confirmed row shows only when there is an e-mail that is not verified, so a
        // buyer without an e-mail sees neither row.
        llNotConfirmedEmail.isVisible = !info.email.isNullOrEmpty() && !verified
        tvConfirmedEmailSuccess.isVisible = verified
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnSaveChanges -> saveChanges()
            // Both e-mail actions open the same sheet and differ only in page type.
            binding.tvChangeEmail -> ChangeEmailBottomSheet()
                .setPageType(ChangeEmailBottomSheet.EmailPageType.CHANGE)
                .setEmail(mPersonalInfo?.email)
                .show(baseActivity)
            binding.tvConfirmEmail -> ChangeEmailBottomSheet()
                .setPageType(ChangeEmailBottomSheet.EmailPageType.CONFIRM)
                .setEmail(mPersonalInfo?.email)
                .show(baseActivity)
            // Phone changes report back through the callback set here, which reloads the info.
            binding.tvChangePhoneNumber -> ChangePhoneNumberBottomSheet()
                .setOldPhoneNumber(mPersonalInfo?.phoneNumber)
                .setUpdatePhoneCallback { invokeInfoCallback(this) }
                .show(baseActivity)
            binding.tvDeleteAccount -> showDeleteAccountDialog()
        }
    }

    private fun saveChanges() = with(binding) {
        val name = etName.text?.toString()?.trim().orEmpty()
        val surname = etSurname.text?.toString()?.trim().orEmpty()
        // Each field is marked before returning, so both errors show at once when both are empty;
        // trimming makes a blank-only name count as empty.
        if (name.isEmpty()) tilName.showInputError(null) else tilName.setInputState(true, false)
        if (surname.isEmpty()) tilSurname.showInputError(null) else tilSurname.setInputState(true, false)
        if (name.isEmpty() || surname.isEmpty()) return@with
        val request = UpdatePersonalInfoRequest()
        // The id and e-mail come from the last loaded info, not from the form; before any load
        // they are null.
        request.id = mPersonalInfo?.buyerId
        request.email = mPersonalInfo?.email
        // Gender is looked up from the text shown in the dropdown, and when the date field yields
        // null the loaded birth date is sent.
        request.individualBuyer = IndividualBuyer(
            surname,
            GenderType.getGenderTypeByTitle(baseActivity, spinnerGender.text.toString()),
            etBirthDate.getDate() ?: mPersonalInfo?.birthdate,
            name
        )
        sendRequest(request)
    }

    private fun showDeleteAccountDialog() {
        val dialogTitle = binding.tvDeleteAccount.text.toString()
        // The message comes from the init config's HTML resources and falls back to the delete
        // row's own text when none is set.
        val message = InitConfigManager.getInstance().initHtmlResources?.deleteAccountMessage ?: dialogTitle
        val positive = getString(R.string.text_yes_delete)
        val negative = getString(R.string.cancel)
        val dialog = AlertDialogFragment().apply {
            title = dialogTitle
            setMessage(message, null, true)
            // The yes button sends the delete request through invokeCallback.
            setPositive(positive) { invokeCallback(this@MyPersonalInformationFragment) }
            setNegative(negative)
            closeAction = null
            isCloseVisible = true
        }
        dialog.show(baseActivity)
    }
}
