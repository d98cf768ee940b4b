/*
 * Loads the buyer's details once the layout is ready, fills the form from the response, and on
 * save sends an update built from the form plus the loaded record. The response kept in
 * personalInfo must have arrived before saving can do anything. A successful update triggers a
 * quiet reload and a confirmation dialog.
 */
package app.account

import android.view.View
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.dialog.CardSavedAlertDialog
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mMyPersonalInformationBinding
import com.almedex.ceptesok.model.entity.IndividualBuyer
import com.almedex.ceptesok.model.enum_.GenderType
import com.almedex.ceptesok.model.request.GetPersonalInfoRequest
import com.almedex.ceptesok.model.request.UpdatePersonalInfoRequest
import com.almedex.ceptesok.model.response.GetPersonalInfoResponse

/**
 * G2M "my personal information": shows the buyer's name, e-mail, phone, birth date and gender
 * (GET_PERSONAL_INFO) and saves the edited name, birth date and gender (UPDATE_PERSONAL_INFO).
 */
class PersonalInformationFragment : BaseCepteSokFragment<FragmentG2mMyPersonalInformationBinding>(), View.OnClickListener {

    /**
     * Last GET_PERSONAL_INFO response; it supplies the buyer id and e-mail for updates, and
     * fallbacks for gender and birth date.
     */
    private var personalInfo: GetPersonalInfoResponse? = null

    override fun isBottomNavigationVisible(): Boolean = false

    override fun isLoginRequired() = true

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.g2m_my_information))
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnSaveChanges.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendRequest(GetPersonalInfoRequest(), true)
    }

    override fun onClick(view: View) {
        if (view == binding.btnSaveChanges) {
            // Saving is ignored until the profile has loaded, since the request needs its id and
            // e-mail.
            val info = personalInfo ?: return
            // When the title lookup yields null, the loaded gender is kept; for example, an empty
            // spinner text sends info.gender.
            val gender = GenderType.getGenderTypeByTitle(context, binding.spinnerGender.text.toString()) ?: info.gender
            sendRequest(UpdatePersonalInfoRequest().apply {
                id = info.buyerId
                email = info.email
                // The name fields are trimmed, and when getDate() returns null the stored birth
                // date is sent.
                individualBuyer = IndividualBuyer(
                    binding.etSurname.text?.toString()?.trim(),
                    gender,
                    binding.etBirthDate.getDate() ?: info.birthdate,
                    binding.etName.text?.toString()?.trim()
                )
            }, true)
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Failed calls, and responses arriving after the fragment is detached, are dropped,
        // because the handlers touch binding and the activity.
        if (!isAdded || !success) return
        when (endpoint) {
            ApiEndpoint.GET_PERSONAL_INFO -> showPersonalInfo(baseResponse as GetPersonalInfoResponse)
            ApiEndpoint.UPDATE_PERSONAL_INFO -> {
                // The saved values are read back, and the user is told the change went through.
                sendRequest(GetPersonalInfoRequest(), false)
                CardSavedAlertDialog().apply {
                    iconResId = R.drawable.app_check
                    setTitle(getString(R.string.g2m_text_action_completed), null)
                    message = getString(R.string.g2m_text_action_updated_message)
                    buttonText = getString(R.string.action_great)
                }.show(baseActivity)
            }
            else -> {}
        }
    }

    private fun showPersonalInfo(info: GetPersonalInfoResponse) {
        // Stored before the form is filled, so a later save uses this response, including the one
        // reloaded after an update.
        personalInfo = info
        binding.apply {
            etName.setText(info.name)
            etSurname.setText(info.surname)
            etEmail.setText(info.email)
            etPhoneNumber.setText(info.phoneNumber)
            etBirthDate.setDate(info.birthdate)
            // A null gender shows an empty spinner rather than a title.
            spinnerGender.setText(info.gender?.let { getString(it.title) } ?: "")
        }
    }
}
