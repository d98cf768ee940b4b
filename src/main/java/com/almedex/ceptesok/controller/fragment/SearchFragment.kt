/*
 * Runs a product search screen. Text typed into the search field is debounced, sent as a
 * suggestion request, and the reply switches the screen between a suggestion list, the saved
 * search history and an empty view. Voice and barcode searches run as separate activities started
 * through result launchers, which are registered when the fragment is built. Their results either
 * fill the field or, for a scanned link, go to the deeplink router. mSearchedText is the shared
 * current term: the text watcher, both result handlers, history taps and suggestion events write
 * it, and every path that opens the product list reads it.
 */
package com.almedex.ceptesok.controller.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.actions.BaseActivity
import app.adapter.SearchHistoryAdapter
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.checkout.DeeplinkRouter
import app.cart2.SearchRelatedResultItem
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
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import com.almedex.ceptesok.databinding.FragmentSearchBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.SearchSuggestionRequest
import com.almedex.ceptesok.model.response.SearchSuggestionResponse

/**
 * Acts as the click listener for its own toolbar and history views; onClick tells them apart by
 * view identity.
 */
class SearchFragment : BaseCepteSokFragment<FragmentSearchBinding>(),
    View.OnClickListener {
    /**
     * Starts empty. onResumed puts it back into the field only when it is not blank, and
     * sendSearchSuggestionRequest compares its length with 2.
     */
    private var mSearchedText = ""
    /**
     * Only the barcode deeplink path sets this to false, so the next onResumed skips showing the
     * keyboard; onResumed sets it back to true every time.
     */
    private var mShouldShowKeyboard = true
    /**
     * Replaced by refreshSearchHistory with the list from the preferences store; the search action
     * and the history clear button also clear or refill it in place.
     */
    private lateinit var mSearchTermHistory: ArrayList<String>
    /**
     * Both permission managers are built in assignObjects, which is after the callback properties
     * further down have been set.
     */
    private lateinit var mAudioPermissionManager: PermissionManager
    private lateinit var mCameraPermissionManager: PermissionManager
    private lateinit var mSearchHistoryAdapter: SearchHistoryAdapter
    /**
     * Both launchers are registered in the init block, during construction, so they exist before
     * any click can call launch.
     */
    private var mVoiceSearchLauncher: ActivityResultLauncher<Intent>
    private var mBarcodeSearchLauncher: ActivityResultLauncher<Intent>

    init {
        mVoiceSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleVoiceResult(this, result)
        }

        mBarcodeSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleBarcodeResult(this, result)
        }
    }

    companion object {
        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(SearchFragment::class.java)
        }

        /**
         * Acts only on RESULT_OK with a non-blank extra. A value that matches WEB_URL or contains
         * "://" goes to the deeplink router; any other scanned value opens the product list and is
         * not added to the history.
         */
        private fun handleBarcodeResult(fragment: SearchFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    it.getStringExtra(BarcodeSearchActivity.EXTRA_RESULT)?.let { result ->
                        if (!result.isBlank()) {
                            // Scanned links are routed as deeplinks, anything else is searched as text
                            if (Patterns.WEB_URL.matcher(result).matches()
                                || result.contains("://")) {
                                // Keeps the keyboard from popping up when the user comes back to
                                // this screen after the deeplink.
                                fragment.mShouldShowKeyboard = false
                                fragment.baseActivity.hideKeyboard(fragment.binding.root)
                                DeeplinkRouter.getInstance().handleUri(result)
                            } else {
                                fragment.mSearchedText = result
                                fragment.openProductListFragment()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Acts only on RESULT_OK with a non-blank spoken result, and fills the search field with
         * it.
         */
        private fun handleVoiceResult(fragment: SearchFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    it.getStringExtra(VoiceSearchActivity.EXTRA_RESULT)?.let { result ->
                        if (!result.isBlank()) {
                            fragment.mSearchedText = result
                            // The watcher is detached so setText does not schedule the 500 ms
                            // debounced request; the request is sent at once below instead.
                            fragment.binding.etSearch.removeTextChangedListener(fragment.mTextWatcher)
                            fragment.binding.etSearch.setText(fragment.mSearchedText)
                            fragment.binding.etSearch.setSelection(fragment.mSearchedText.length)
                            fragment.binding.etSearch.addTextChangedListener(fragment.mTextWatcher)
                            // The icons are set by hand because the detached watcher did not run;
                            // this matches what it would show for non-blank text.
                            fragment.binding.ivClear.setVisible()
                            fragment.binding.ivBarcode.setGone()
                            fragment.binding.ivMic.setGone()
                            fragment.sendSearchSuggestionRequest()
                        }
                    }
                }
            }
        }

        /**
         * Reads the flag when the delayed action actually runs, so a change made during the 350 ms
         * delay from onResumed still takes effect.
         */
        fun showKeyboardIfNeeded(fragment: SearchFragment) {
            if (fragment.mShouldShowKeyboard) {
                fragment.baseActivity.toggleKeyboard()
            }
        }

        /**
         * Opens the camera permission request through the manager; it is called from the positive
         * button of the explanation dialog.
         */
        @JvmStatic fun requestCameraPermission(fragment: SearchFragment): Any = run {
            fragment.mCameraPermissionManager.requestPermissions()
        }

        @JvmStatic fun requestAudioPermission(fragment: SearchFragment): Any = run {
            fragment.mAudioPermissionManager.requestPermissions()
        }
    }

    /**
     * History taps from the adapter are sent to onHistoryListItemClick. Each manager gets its own
     * callback, title, single permission and rationale text.
     */
    override fun assignObjects() {
        super.assignObjects()
        mSearchHistoryAdapter = SearchHistoryAdapter().also { it.callback = { text -> onHistoryListItemClick(text) } }
        mAudioPermissionManager = PermissionManager(mAudioPermissionCallback,
            getString(R.string.mic_permission_head_text),
            arrayOf(Manifest.permission.RECORD_AUDIO),
            getString(R.string.mic_rationale_message))

        mCameraPermissionManager = PermissionManager(mCameraPermissionCallback,
            getString(R.string.camera_permission_head_text),
            arrayOf(Manifest.permission.CAMERA),
            getString(R.string.camera_rationale_message))
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    /**
     * Only SEARCH_SUGGESTION replies are handled here. A reply of another type becomes null
     * through as? and is shown as the empty state.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSucceed: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSucceed)
        if (endpoint == ApiEndpoint.SEARCH_SUGGESTION) {
            handleSearchSuggestionResponse(baseResponse as? SearchSuggestionResponse)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivBarcode -> {
                onBarcodeSearchClick()
            }

            binding.ivMic -> {
                onVoiceSearchClick()
            }

            binding.ivBack -> {
                triggerBackPress()
            }

            binding.tvHistoryClear -> {
                clearSearchTermsButtonClick()
            }

            binding.ivClear -> {
                clearButtonClick()
            }
        }
    }

    /**
     * For a suggestion tap, args[0] is the term. It is saved to the history before the product
     * list opens, which history taps and barcode text do not do.
     */
    override fun onEventReceive(action: Int, vararg args: Any?) {
        super.onEventReceive(action, *args)

        when (action) {
            SearchRelatedResultItem.searchAction -> {
                mSearchedText = args[0] as String
                PreferencesStore.getInstance(baseActivity).addSearchTerm(mSearchedText)
                openProductListFragment()
            }
        }
    }

    /**
     * Puts the last term back into the field with the watcher detached, so coming back to the
     * screen does not send a new suggestion request.
     */
    override fun onResumed() {
        super.onResumed()
        refreshSearchHistory()
        binding.etSearch.requestFocus()
        if (!mSearchedText.isBlank()) {
            binding.etSearch.removeTextChangedListener(mTextWatcher)
            binding.etSearch.setText(mSearchedText)
            binding.etSearch.setSelection(mSearchedText.length)
            binding.etSearch.addTextChangedListener(mTextWatcher)
            binding.etSearch.setSelection(mSearchedText.length)
        }
        if (mShouldShowKeyboard) {
            // The 350 ms delay gives the focus request above time to settle before the keyboard is
            // toggled.
            invokeDelayedAction({ showKeyboardIfNeeded(this) }, 350)
        }
        // Resetting here means a deeplink scan suppresses the keyboard for one resume only.
        mShouldShowKeyboard = true
    }

    override fun prepareUI() {
        super.prepareUI()
        refreshToolbarColorForAppType()
        // Voice search is hidden on devices with Huawei Mobile Services
        binding.ivMic.visibility = if (HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(activity) == ConnectionResult.SUCCESS) View.GONE else View.VISIBLE
        binding.rvSearchHistory.adapter = mSearchHistoryAdapter
        binding.emptyViewLayout.setImage(R.drawable.dropshipping_search)
        binding.emptyViewLayout.setTitle(getString(R.string.empty_search_view_title))
        binding.emptyViewLayout.setDescription(getString(R.string.empty_search_view_description))
        binding.emptyViewLayout.setTitleColor(R.color.color_1C1D20)
        binding.emptyViewLayout.setDescriptionColor(R.color.color_8D8E8F)
        // MARKET uses one accent colour for the history title and clear button; every other app
        // type uses the second one.
        when (appType) {
            AppType.MARKET -> {
                binding.tvHistoryTitle.setTextColor(baseActivity.getColor(R.color.color_2EACDF))
                binding.tvHistoryClear.setTextColor(baseActivity.getColor(R.color.color_2EACDF))
            }
            else -> {
                binding.tvHistoryTitle.setTextColor(baseActivity.getColor(R.color.color_FF7400))
                binding.tvHistoryClear.setTextColor(baseActivity.getColor(R.color.color_FF7400))
            }
        }
    }

    /**
     * The text watcher is attached here. Code that sets the field's text removes it first and adds
     * it back afterwards.
     */
    override fun setListeners() {
        super.setListeners()
        binding.ivMic.setOnClick(this)
        binding.ivBarcode.setOnClick(this)
        binding.ivBack.setOnClick(this)
        binding.ivClear.setOnClick(this)
        binding.tvHistoryClear.setOnClick(this)
        binding.etSearch.setOnEditorActionListener(mEditorActionListener)
        binding.etSearch.addTextChangedListener(mTextWatcher)
    }

    /**
     * Only IME_ACTION_SEARCH is consumed, and it returns true even for a blank term, so pressing
     * search then does nothing. Any other action returns false and gets the default handling.
     */
    private val mEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!mSearchedText.isBlank()) {
                PreferencesStore.getInstance(baseActivity).addSearchTerm(mSearchedText)
                // Reloads the in-memory list right after saving, so it contains the new term.
                mSearchTermHistory.clear()
                mSearchTermHistory.addAll(PreferencesStore.getInstance(baseActivity).getSearchHistory())
                baseActivity.hideKeyboard(binding.etSearch)
                openProductListFragment()
            }
            return@OnEditorActionListener true
        }
        false
    }

    /**
     * Passes only the current term to the product list; every other argument is null.
     */
    private fun openProductListFragment() {
        baseActivity.hideKeyboard(binding.root)
        ProductListFragment.show(baseActivity, null, mSearchedText, null, null, null, null, null, null)
    }

    /**
     * Below two characters no request is sent: "a" brings back the history and the empty view.
     * "ab" sends a request with q = "ab", no progress indicator and no automatic server error
     * message. The return value is the shown view or the sent request.
     */
    private fun sendSearchSuggestionRequest(): Any {
        if (mSearchedText.length < 2) {
            refreshSearchHistory()
            binding.vRelatedSearch.setGone()
            binding.searchRelatedResultLayout.setGone()
            binding.emptyViewLayout.setVisible()
            return binding.emptyViewLayout
        }
        val request = SearchSuggestionRequest()
        request.q = mSearchedText
        request.setShowAutoServerErrorMessageAllowed(false)
        sendRequest(request, showProgress = false)
        return request
    }

    /**
     * A null reply, a null list or an empty list hides the history and suggestions and shows the
     * empty view. The !! assertions in the other branch hold because it runs only when the list is
     * non-empty.
     */
    private fun handleSearchSuggestionResponse(response: SearchSuggestionResponse?): View {
        if (response?.searchableNameSuggestions.isNullOrEmpty()) {
            binding.llSearchHistory.setGone()
            binding.vRelatedSearch.setGone()
            binding.searchRelatedResultLayout.setGone()
            binding.emptyViewLayout.setVisible()
            return binding.emptyViewLayout
        } else {
            binding.searchRelatedResultLayout.setData(response!!.searchableNameSuggestions!!)
            binding.emptyViewLayout.setGone()
            binding.llSearchHistory.setGone()
            binding.vRelatedSearch.setVisible()
            binding.searchRelatedResultLayout.setVisible()
            return binding.searchRelatedResultLayout
        }
    }

    /**
     * MARKET, NONE and G2M share the market search toolbar; DROPSHIPPING has its own drawable and
     * status bar colour.
     */
    private fun refreshToolbarColorForAppType() {
        when (appType) {
            AppType.MARKET, AppType.NONE ->
                setToolbarColors(R.drawable.toolbar_drawable_market_search, R.color.color_D0DBE7)

            AppType.DROPSHIPPING ->
                setToolbarColors(R.drawable.toolbar_drawable_dropshipping, R.color.color_FF9600)

            AppType.G2M ->
                setToolbarColors(R.drawable.toolbar_drawable_market_search, R.color.color_D0DBE7)
        }
    }

    /**
     * Sets both the toolbar background and the window status bar colour, from resources looked up
     * through the activity.
     */
    private fun setToolbarColors(backgroundResId: Int, statusBarColorResId: Int) {
        binding.llToolbar.background = baseActivity.getDrawable(backgroundResId)
        baseActivity.window.statusBarColor = baseActivity.getColor(statusBarColorResId)
    }

    /**
     * The watcher is still attached, so setText("") clears mSearchedText and schedules a delayed
     * request; with length 0 that request only shows the history and empty view again.
     */
    private fun clearButtonClick() {
        binding.etSearch.setText("")
        binding.searchRelatedResultLayout.setGone()
        binding.vRelatedSearch.setGone()
        binding.emptyViewLayout.setVisible()
        refreshSearchHistory()
    }

    /**
     * Clears the stored terms, then the in-memory list; the refresh then finds the store empty and
     * hides the history section.
     */
    private fun clearSearchTermsButtonClick() {
        PreferencesStore.getInstance(baseActivity).clearSearchHistory(false)
        mSearchTermHistory.clear()
        refreshSearchHistory()
    }

    /**
     * The tapped term is searched as it is and is not saved to the history again.
     */
    fun onHistoryListItemClick(text: String) {
        mSearchedText = text
        openProductListFragment()
    }

    /**
     * Without the microphone permission, a dialog explains the request first. Continue asks for
     * the permission, Decline only closes the dialog, and the voice activity opens later from
     * mAudioPermissionCallback.
     */
    private fun onVoiceSearchClick() {
        val isPermissionGranted = PermissionManager.PermissionUtils.hasPermission(baseActivity, Manifest.permission.RECORD_AUDIO)
        if (!isPermissionGranted) {
            AlertDialogFragment().apply {
                setMessage(this@SearchFragment.getString(R.string.mic_permission_info_text))
                setPositiveButton(this@SearchFragment.getString(R.string.continue_title)) {
                    requestAudioPermission(this@SearchFragment)
                }
                setNegativeButton(this@SearchFragment.getString(R.string.decline))
                show(this@SearchFragment.baseActivity)
            }
        } else {
            mVoiceSearchLauncher.launch(Intent(activity, VoiceSearchActivity::class.java))
        }
    }

    /**
     * Once the permission is granted, the keyboard is hidden and voice search starts; a dismissal
     * does nothing.
     */
    private val mAudioPermissionCallback: PermissionManager.PermissionListener = object : PermissionManager.PermissionListener {
        override fun onPermissionsGranted() {
            baseActivity.hideKeyboard(binding.root)
            mVoiceSearchLauncher.launch(Intent(activity, VoiceSearchActivity::class.java))
        }

        override fun onPermissionsDismissed(shouldRequestAgain: Boolean) {

        }
    }

    /**
     * Works like onVoiceSearchClick, but for the camera permission and the barcode scanner
     * activity.
     */
    private fun onBarcodeSearchClick() {
        val isPermissionGranted = PermissionManager.PermissionUtils.hasPermission(baseActivity, Manifest.permission.CAMERA)
        if (!isPermissionGranted) {
            AlertDialogFragment().apply {
                setMessage(this@SearchFragment.getString(R.string.camera_permission_info_text))
                setPositiveButton(this@SearchFragment.getString(R.string.continue_title)) {
                    requestCameraPermission(this@SearchFragment)
                }
                setNegativeButton(this@SearchFragment.getString(R.string.decline))
                show(this@SearchFragment.baseActivity)
            }
        } else {
            mBarcodeSearchLauncher.launch(Intent(activity, BarcodeSearchActivity::class.java))
        }
    }

    /**
     * Once the permission is granted, the keyboard is hidden and the scanner starts; a dismissal
     * does nothing.
     */
    private val mCameraPermissionCallback: PermissionManager.PermissionListener = object : PermissionManager.PermissionListener {
        override fun onPermissionsGranted() {
            baseActivity.hideKeyboard(binding.root)
            mBarcodeSearchLauncher.launch(Intent(activity, BarcodeSearchActivity::class.java))
        }

        override fun onPermissionsDismissed(shouldRequestAgain: Boolean) {

        }
    }

    /**
     * The isAdded guard covers calls from the delayed suggestion request after the fragment has
     * been detached, when baseActivity and binding may no longer be usable.
     */
    private fun refreshSearchHistory() {
        if (!isAdded) {
            return
        }
        mSearchTermHistory = PreferencesStore.getInstance(baseActivity).getSearchHistory()
        if (mSearchTermHistory.isEmpty()) {
            binding.llSearchHistory.setGone()
            mSearchHistoryAdapter.submitList(ArrayList())
        } else {
            binding.llSearchHistory.setVisible()
            // The adapter gets a copy, so later clear() calls on mSearchTermHistory do not change
            // the list it holds; notifyDataSetChanged forces a rebind even when the contents look
            // unchanged.
            mSearchHistoryAdapter.submitList(mSearchTermHistory.toList())
            mSearchHistoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only afterTextChanged does any work. It syncs mSearchedText and the icons, then starts the
     * debounced suggestion request.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            mSearchedText = s.toString()
            binding.ivClear.visibility = if (mSearchedText.isBlank()) View.GONE else View.VISIBLE
            binding.ivBarcode.visibility = if (mSearchedText.isBlank()) View.VISIBLE else View.GONE
            // The mic shows only when the text is blank and Huawei Mobile Services are not
            // available, the same rule prepareUI applies.
            binding.ivMic.visibility = if (mSearchedText.isBlank()) (if (HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(activity) == ConnectionResult.SUCCESS
            ) View.GONE else View.VISIBLE) else View.GONE
            // Cancelling before scheduling debounces typing: typing "mil" quickly sends one
            // request for "mil", 500 ms after the last keystroke.
            cancelDelayedAction(this@SearchFragment::sendSearchSuggestionRequest)
            invokeDelayedAction(this@SearchFragment::sendSearchSuggestionRequest, 500)
        }
    }
}
