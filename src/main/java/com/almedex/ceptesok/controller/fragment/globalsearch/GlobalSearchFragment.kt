/*
 * Drives the global search screen: a text box whose edits send suggestion requests after a delay,
 * plus barcode and voice inputs that feed the same search text. mSearchedText is the shared state.
 * The text watcher, the voice and barcode results and list-item events all write it, and
 * openGlobalSearchProductListFragment reads it to open the product list. Suggestion responses
 * arrive through onApiResponseReceive and switch the screen between the suggestion list and the
 * empty view. Barcode and voice each check a runtime permission first, asking through an alert
 * dialog and a PermissionManager before launching their activity for a result.
 */
package com.almedex.ceptesok.controller.fragment.globalsearch

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible

import app.actions.BaseActivity
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.cart2.SearchRelatedResultItem
import app.checkout.DeeplinkRouter
import app.dialog.AlertDialogFragment
import app.permission.PermissionManager
import app.repository.PreferencesStore
import app.ui.util.hideKeyboard
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.toggleKeyboard

import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.BarcodeSearchActivity
import com.almedex.ceptesok.controller.activity.VoiceSearchActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentGlobalSearchBinding
import com.almedex.ceptesok.model.request.SearchSuggestionRequest
import com.almedex.ceptesok.model.response.SearchSuggestionResponse

/**
 * Implements View.OnClickListener itself, so the four icon buttons share one onClick dispatch
 * keyed on the clicked view.
 */
class GlobalSearchFragment : BaseCepteSokFragment<FragmentGlobalSearchBinding>(), View.OnClickListener {

    companion object {
        /**
         * Toggles the keyboard only while mShouldShowKeyboard is still set, the same check
         * onResumed makes inside its delayed toggle.
         */
        @JvmStatic fun runAction(fragment: GlobalSearchFragment) {
            if (fragment.mShouldShowKeyboard) {
                fragment.baseActivity.toggleKeyboard()
            }
        }

        /**
         * Reaches the private audio PermissionManager through the companion; it must run after
         * assignObjects has set the lateinit field, or it throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic fun requestAudioPermission(fragment: GlobalSearchFragment) = fragment.mAudioPermissionManager.requestPermissions()

        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(GlobalSearchFragment::class.java)
        }
    }

    /**
     * Both managers are lateinit and built in assignObjects, since getString needs the fragment
     * attached to a context; their listeners are the callback objects declared below.
     */
    private lateinit var mAudioPermissionManager: PermissionManager
    private lateinit var mCameraPermissionManager: PermissionManager
    /**
     * Current query, empty until the user types, speaks, scans or picks a suggestion; it survives
     * across resumes so onResumed can write it back.
     */
    private var mSearchedText: String = ""
    /**
     * Cleared only by a barcode result that is routed as a link, so the following onResumed skips
     * its delayed keyboard toggle.
     */
    private var mShouldShowKeyboard = true

    //<editor-fold desc="BaseFragment">
    override fun assignObjects() {
        super.assignObjects()

        mAudioPermissionManager = PermissionManager(
            listener = mAudioPermissionCallback,
            rationaleMessage = getString(R.string.permission_your_permission_needed_title),
            permissionList = arrayOf(Manifest.permission.RECORD_AUDIO),
            dialogTitle = getString(R.string.permission_used_for_voice_search_description)
        )
        mCameraPermissionManager = PermissionManager(
            listener = mCameraPermissionCallback,
            rationaleMessage = getString(R.string.common_camera_permission_rationale),
            permissionList = arrayOf(Manifest.permission.CAMERA),
            dialogTitle = getString(R.string.common_camera_permission_rationale_description)
        )
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Only suggestion responses are handled; the safe cast turns a response of any other type
        // into null, which leads to the empty view.
        if (endpoint == ApiEndpoint.SEARCH_SUGGESTION) {
            handleSearchSuggestionResponse(baseResponse as? SearchSuggestionResponse)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivBarcode -> onBarcodeSearchClick()
            binding.ivMic -> onVoiceSearchClick()
            binding.ivBack -> triggerBackPress()
            binding.ivClear -> clearButtonClick()
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        // args[0] is hard-cast to String, so any other type throws ClassCastException; the term
        // goes to PreferencesStore before the product list opens with it.
        if (event == SearchRelatedResultItem.searchAction) {
            mSearchedText = args[0] as String
            PreferencesStore.getInstance(baseActivity).addSearchTerm(mSearchedText)
            openGlobalSearchProductListFragment()
        }
    }

    override fun onResumed() {
        super.onResumed()

        binding.etSearch.requestFocus()

        // The watcher is detached while the saved text is written back, so restoring the query
        // does not schedule another suggestion request.
        if (mSearchedText.isNotBlank()) {
            binding.etSearch.removeTextChangedListener(mTextWatcher)
            binding.etSearch.setText(mSearchedText)
            binding.etSearch.setSelection(mSearchedText.length)
            binding.etSearch.addTextChangedListener(mTextWatcher)
            binding.etSearch.setSelection(mSearchedText.length)
        }

        // The flag is checked again inside the delayed action and reset to true right after
        // scheduling, so a false value skips only one resume; the inner check matters only if
        // something clears the flag before the action runs.
        if (mShouldShowKeyboard) {
            invokeDelayedAction({
                if (mShouldShowKeyboard) {
                    baseActivity.toggleKeyboard()
                }
            }, 350)
        }
        mShouldShowKeyboard = true

    }

    override fun onShow() {
        super.onShow()

        baseActivity.window.statusBarColor = baseActivity.getColor(R.color.even_white_two)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.emptyViewLayout.setImage(R.drawable.linear_graphic_begin_find_product)
        binding.emptyViewLayout.title = getString(R.string.search_initial_empty_title)
        binding.emptyViewLayout.setDescription(getString(R.string.search_initial_empty_description))

        binding.emptyViewLayout.titleColor = R.color.so_cool_grey
        binding.emptyViewLayout.descriptionColor = R.color.saved_lead_in_cart

        // Voice search is hidden where Huawei Mobile Services are available
        binding.ivMic.isVisible =
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(baseActivity) != ConnectionResult.SUCCESS
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivMic.setOnClick(listener = this)
        binding.ivBarcode.setOnClick(listener = this)
        binding.ivBack.setOnClick(listener = this)
        binding.ivClear.setOnClick(listener = this)
        // Listeners are attached once here; this watcher is the same instance that onResumed and
        // the voice result detach and re-attach.
        binding.etSearch.setOnEditorActionListener(mEditorActionListener)
        binding.etSearch.addTextChangedListener(mTextWatcher)
    }
    //</editor-fold>

    //<editor-fold desc="ViewListener">
    private val mEditorActionListener: TextView.OnEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // IME_ACTION_SEARCH is always consumed by returning true, even with blank text, when
            // nothing opens; every other action returns false and gets default handling.
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (!mSearchedText.isBlank()) {
                        baseActivity.hideKeyboard(binding.etSearch)
                        openGlobalSearchProductListFragment()
                    }
                    return true
                }
            }
            return false
        }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Icons follow the text: clear shows for non-blank text, barcode only for blank text,
            // and the mic only for blank text on devices without Huawei Mobile Services.
            binding.ivClear.isVisible = !editable.toString().isBlank()
            mSearchedText = editable.toString()
            binding.ivBarcode.isVisible = mSearchedText.isBlank()
            binding.ivMic.isVisible =
                mSearchedText.isBlank() && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(
                    baseActivity
                ) != ConnectionResult.SUCCESS
            // Function references compare equal, so the pending request is really cancelled
            cancelDelayedAction(this@GlobalSearchFragment::sendSearchSuggestionRequest)
            // Debounce: each edit cancels the pending call and schedules a new one with delay 500,
            // so typing "a", "b", "c" quickly yields one request for "abc" once edits pause.
            invokeDelayedAction(this@GlobalSearchFragment::sendSearchSuggestionRequest, 500)
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Empty Body
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty Body
        }
    }

    /**
     * Both permission callbacks ignore dismissal and, once granted, hide the keyboard and launch
     * the matching activity for a result.
     */
    private val mAudioPermissionCallback: PermissionManager.PermissionListener =
        object : PermissionManager.PermissionListener {
            override fun onPermissionsDismissed(neverAsk: Boolean) {
                // Empty Body
            }

            override fun onPermissionsGranted() {
                baseActivity.hideKeyboard(binding.root)
                mVoiceSearchLauncher.launch(Intent(context, VoiceSearchActivity::class.java))
            }
        }

    private val mCameraPermissionCallback: PermissionManager.PermissionListener =
        object : PermissionManager.PermissionListener {
            override fun onPermissionsDismissed(neverAsk: Boolean) {
                // Empty Body
            }

            override fun onPermissionsGranted() {
                baseActivity.hideKeyboard(binding.root)
                mBarcodeSearchLauncher.launch(Intent(context, BarcodeSearchActivity::class.java))
            }
        }

    /**
     * Registered in a property initializer, during construction, which the Activity Result API
     * requires to happen before the fragment is created.
     */
    private val mBarcodeSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val result = it.data?.getStringExtra(BarcodeSearchActivity.EXTRA_RESULT)
                if (!result.isNullOrBlank()) {
                    // A result matching WEB_URL or containing "://" goes to DeeplinkRouter and
                    // leaves the search text alone; anything else, such as a plain barcode number,
                    // becomes the query and opens the product list directly. Cancelled scans and
                    // blank or missing results do nothing.
                    if (Patterns.WEB_URL.matcher(result).matches() || result.contains("://")) {
                        mShouldShowKeyboard = false
                        baseActivity.hideKeyboard(binding.root)
                        DeeplinkRouter.instance.handleUri(result)
                    } else {
                        mSearchedText = result
                        openGlobalSearchProductListFragment()
                    }
                }
            }
        }

    private val mVoiceSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val result = it.data?.getStringExtra(VoiceSearchActivity.EXTRA_RESULT)
                // Unlike the barcode path, an empty string is accepted; it clears the query, and
                // the suggestion call then shows the empty view.
                if (result != null) {
                    mSearchedText = result
                    // The watcher is detached while the text is set, so the icons are updated by
                    // hand here and the suggestion request is sent at once instead of after the
                    // debounce delay.
                    binding.etSearch.removeTextChangedListener(mTextWatcher)
                    binding.etSearch.setText(mSearchedText)
                    binding.etSearch.setSelection(mSearchedText.length)
                    binding.etSearch.addTextChangedListener(mTextWatcher)
                    binding.ivClear.isVisible = !mSearchedText.isBlank()
                    binding.ivBarcode.isVisible = mSearchedText.isBlank()
                    // Keeps the mic hidden if it already was, which carries the Huawei rule
                    // forward without querying HMS again.
                    binding.ivMic.isVisible = binding.ivMic.isVisible && mSearchedText.isBlank()
                    sendSearchSuggestionRequest()
                }
            }
        }
    //</editor-fold>

    //<editor-fold desc="Action">
    private fun clearButtonClick(): View {
        // setText("") runs the watcher, which empties mSearchedText, restores the barcode and mic
        // icons and schedules a suggestion call that ends in the empty view, since the text is
        // shorter than two characters.
        binding.etSearch.setText("")
        binding.searchRelatedResultLayout.setGone()
        binding.vRelatedSearch.setGone()
        return binding.emptyViewLayout.also { it.setVisible() }
    }

    /**
     * Returns whichever view ends up visible: the empty view when the response is null or has no
     * suggestions, otherwise the suggestion list.
     */
    private fun handleSearchSuggestionResponse(searchSuggestionResponse: SearchSuggestionResponse?): View {
        if (searchSuggestionResponse?.searchableNameSuggestions.isNullOrEmpty()) {
            binding.vRelatedSearch.setGone()
            binding.searchRelatedResultLayout.setGone()
            return binding.emptyViewLayout.also { it.setVisible() }
        } else {
            // The !! cannot fail here, because isNullOrEmpty returning false means both the
            // response and its list are non-null.
            binding.searchRelatedResultLayout.setData(searchSuggestionResponse?.searchableNameSuggestions!!)
            binding.emptyViewLayout.setGone()
            binding.vRelatedSearch.setVisible()
            return binding.searchRelatedResultLayout.also { it.setVisible() }
        }
    }

    internal fun sendSearchSuggestionRequest(): Any {
        // Queries under two characters send nothing: "a" shows the empty view and returns the
        // result of setVisible, while "ab" sends a request with q = "ab" and returns that request.
        if (mSearchedText.length < 2) {
            binding.vRelatedSearch.setGone()
            binding.searchRelatedResultLayout.setGone()
            return binding.emptyViewLayout.setVisible()
        }

        val searchSuggestionRequest = SearchSuggestionRequest()
        searchSuggestionRequest.q = mSearchedText
        // Server error messages are not shown automatically for suggestion calls.
        searchSuggestionRequest.showAutoServerErrorMessageAllowed = false
        sendRequest(searchSuggestionRequest, false)
        return searchSuggestionRequest
    }

    /**
     * Always opens the product list with the current mSearchedText, so every caller must set that
     * field first.
     */
    private fun openGlobalSearchProductListFragment() {
        baseActivity.hideKeyboard(binding.root)
        GlobalSearchProductListFragment.show(baseActivity, mSearchedText)
    }

    private fun onBarcodeSearchClick() {
        // Without camera permission, an alert explains the need; only its negative button starts
        // the request through mCameraPermissionManager, whose granted callback then launches the
        // scanner. With permission, the scanner launches directly.
        if (!PermissionManager.PermissionUtils.hasPermission(
                baseActivity,
                Manifest.permission.CAMERA
            )
        ) {
            AlertDialogFragment()
                .setMessage(getString(R.string.permission_camera_rationale))
                .setNegativeButton(getString(R.string.more)) {
                    mCameraPermissionManager.requestPermissions()
                }
                .setPositiveButton(getString(R.string.ok))
                .show(baseActivity)
            return
        }
        mBarcodeSearchLauncher.launch(Intent(context, BarcodeSearchActivity::class.java))
    }

    private fun onVoiceSearchClick() {
        // Same flow as the barcode path, using the microphone permission, mAudioPermissionManager
        // and the voice activity.
        if (!PermissionManager.PermissionUtils.hasPermission(
                baseActivity,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            AlertDialogFragment()
                .setMessage(getString(R.string.permission_allow_microphone))
                .setNegativeButton(getString(R.string.more)) {
                    mAudioPermissionManager.requestPermissions()
                }
                .setPositiveButton(getString(R.string.ok))
                .show(baseActivity)
            return
        }
        mVoiceSearchLauncher.launch(Intent(context, VoiceSearchActivity::class.java))
    }
    //</editor-fold>
}
