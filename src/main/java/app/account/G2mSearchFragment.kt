/*
 * Runs a product search screen with debounced suggestions. Typing updates query through
 * searchTextWatcher and schedules sendSearchSuggestionRequest, which sends a G2M_GET_PRODUCT_LIST
 * request for queries of two or more characters. onApiResponseReceive then switches between the
 * result list and the empty view. Submitting from the keyboard or tapping a saved term stores the
 * term in PreferencesStore and opens ProductListFragment2. The barcode and microphone icons start
 * their activities through result launchers when the permission is already held, and show a
 * settings dialog when it is not.
 */
package app.account

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.callback.HuaweiMapCallbackAdapter
import app.callbacks.SwitchInvoker
import app.adapter.SearchHistoryAdapter
import app.checkout.SortOptionType
import app.dialog.AlertDialogFragment
import app.dispatch2.ActionRunner
import app.permission.PermissionManager
import app.repository.PreferencesStore
import app.result.ActivityResultDispatcher
import app.ui.util.hideKeyboard
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.BarcodeSearchActivity
import com.almedex.ceptesok.controller.activity.VoiceSearchActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mSearchBinding
import com.almedex.ceptesok.model.response.GetProductListResponse
import g2m.model.request.G2MGetProductListRequest
import productlist.ProductListFragment2

class G2mSearchFragment : BaseCepteSokFragment<FragmentG2mSearchBinding>(),
    View.OnClickListener {
    /**
     * Assigned only by refreshSearchHistory from PreferencesStore, so it must run before the
     * history-clear click reads it; onResumed does this first.
     */
    private lateinit var mSearchTermHistory: ArrayList<String>
    /**
     * Shared state: written by the text watcher and by history clicks, and read by the suggestion
     * request, the keyboard search action, openSearchResults and onResumed.
     */
    private var query = ""
    private lateinit var mSearchHistoryAdapter: SearchHistoryAdapter

    /**
     * Their listeners hide the keyboard and launch the voice or barcode activity once permission
     * is granted; onClick does not use these instances and checks permission with the static
     * hasPermission instead.
     */
    lateinit var voicePermission: PermissionManager
    lateinit var cameraPermission: PermissionManager

    /**
     * Reads voicePermissionListener and cameraPermissionListener, which are declared below; this
     * works because property initializers run at construction, before this lifecycle hook is
     * called.
     */
    override fun assignObjects() {
        super.assignObjects()
        mSearchHistoryAdapter =
            SearchHistoryAdapter().apply {
                callback = ::onHistoryListItemClick
            }
        voicePermission = PermissionManager(
            voicePermissionListener,
            getString(R.string.permission_request_audio),
            arrayOf("android.permission.RECORD_AUDIO"),
            getString(R.string.permission_request_audio_title),
        )
        cameraPermission = PermissionManager(
            cameraPermissionListener,
            getString(R.string.permission_request_camera),
            arrayOf("android.permission.CAMERA"),
            getString(R.string.permission_request_camera_title),
        )
    }

    /**
     * Does not write the term into etSearch; onResumed restores query into the field when the user
     * comes back.
     */
    private fun onHistoryListItemClick(searchTerm: String) {
        query = searchTerm
        PreferencesStore.Provider.getInstance(baseActivity)
            .addSearchTerm(query)

        openSearchResults()
    }

    override fun isBottomNavigationVisible(): Boolean {
        return true
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean,
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.G2M_GET_PRODUCT_LIST) {
            // The safe cast turns a response of any other type into null, so it falls into the
            // empty branch just like a null or empty results list.
            val response = baseResponse as? GetProductListResponse
            val fragmentBinding = binding
            val skuList = response?.results
            // For example, results = [] hides the list and the related-search view and shows the
            // empty view; the history section is left as it was.
            if (skuList.isNullOrEmpty()) {
                fragmentBinding.vRelatedSearch.setGone()
                fragmentBinding.searchResultListLayout.setGone()
                fragmentBinding.emptyViewLayout.setVisible()
            } else {
                // History is hidden only when there are results, so the list takes its place.
                fragmentBinding.llSearchHistory.setGone()
                fragmentBinding.searchResultListLayout.setData(skuList)
                fragmentBinding.emptyViewLayout.setGone()
                fragmentBinding.vRelatedSearch.setVisible()
                fragmentBinding.searchResultListLayout.setVisible()
            }
        }
    }

    override fun onClick(view: View?) {
        with(binding) {
            if (view == ivBarcode) {
                // A missing permission is not requested here; the dialog's positive button hands
                // off to SwitchInvoker instead.
                val hasCameraPermission = PermissionManager.hasPermission(baseActivity, "android.permission.CAMERA")
                if (!hasCameraPermission) {
                    val dialogFragment =
                        AlertDialogFragment().apply {
                            setMessage(this@G2mSearchFragment.getString(R.string.permission_camera_settings_message))
                            setPositiveButton(
                                this@G2mSearchFragment.getString(R.string.setting),
                                { SwitchInvoker(23, this@G2mSearchFragment)() },
                            )
                            setNegativeButton(
                                this@G2mSearchFragment.getString(R.string.close),
                            )
                        }
                    dialogFragment.show(baseActivity)
                } else {
                    val intent = Intent(
                        context,
                        BarcodeSearchActivity::class.java
                    )
                    barcodeLauncher.launch(intent)
                }
            } else if (view == ivMic) {
                val hasVoicePermission = PermissionManager.hasPermission(baseActivity, "android.permission.RECORD_AUDIO")
                if (!hasVoicePermission) {
                    val dialogFragment =
                        AlertDialogFragment().apply {
                            setMessage(this@G2mSearchFragment.getString(R.string.permission_audio_settings_message))
                            setPositiveButton(
                                this@G2mSearchFragment.getString(R.string.setting),
                                { ActionRunner(24, this@G2mSearchFragment)() },
                            )
                            setNegativeButton(
                                this@G2mSearchFragment.getString(R.string.close),
                            )
                        }
                    dialogFragment.show(baseActivity)
                } else {
                    val intent = Intent(
                        context,
                        VoiceSearchActivity::class.java
                    )
                    voiceLauncher.launch(intent)
                }
            } else if (view == ivClear) {
                // Clearing the text also fires searchTextWatcher, which schedules another
                // suggestion call; that call takes the short-query branch.
                etSearch.setText("")
                searchResultListLayout.setGone()
                vRelatedSearch.setGone()
                emptyViewLayout.setVisible()
                refreshSearchHistory()
            } else if (view == tvHistoryClear) {
                // The store is cleared first, so the refreshSearchHistory call below reloads an
                // empty list and hides the history section.
                PreferencesStore.Provider.getInstance(baseActivity).clearSearchHistory(false)
                mSearchTermHistory.clear()
                refreshSearchHistory()
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        refreshSearchHistory()

        binding.etSearch.requestFocus()
        // The watcher is detached while the saved query is written back, so restoring the text
        // does not trigger afterTextChanged and send a fresh suggestion request.
        if (!query.isBlank()) {
            binding.etSearch.removeTextChangedListener(searchTextWatcher)
            binding.etSearch.setText(query)
            binding.etSearch.setSelection(query.length)
            binding.etSearch.addTextChangedListener(searchTextWatcher)
            binding.etSearch.setSelection(query.length)
        }
        // The keyboard is shown 350 ms later rather than immediately after requestFocus.
        invokeDelayedAction({
            requestFocusAndShowKeyboard(binding.etSearch)
        }, 350L)
    }

    override fun onShow() {
        super.onShow()
        baseActivity.window.statusBarColor = baseActivity
            .getColor(R.color.colorPrimary)
    }

    override fun prepareUI() {
        super.prepareUI()
        with(binding) {
            rvSearchHistory.adapter = mSearchHistoryAdapter
            emptyViewLayout.setImage(R.drawable.g2m_empty_search)
            emptyViewLayout.title = getString(
                R.string.search_empty_description
            )
            // Both colors are passed as resource ids, not resolved color values.
            emptyViewLayout.titleColor = R.color.colorBlack
            emptyViewLayout.descriptionColor = R.color.colorGrey_2
            // The microphone is only offered where Huawei Mobile Services are not available
            ivMic.visibility =
                if (HuaweiApiAvailability.getInstance()
                        .isHuaweiMobileServicesAvailable(baseActivity) == ConnectionResult.SUCCESS
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    fun refreshSearchHistory() {
        // Returns early when the fragment is not attached, so a delayed call arriving after
        // detachment touches neither baseActivity nor the binding.
        if (!isAdded) {
            return
        }
        mSearchTermHistory = PreferencesStore.Provider.getInstance(baseActivity).getSearchHistory()
        if (mSearchTermHistory.isEmpty()) {
            binding.llSearchHistory.setGone()
            mSearchHistoryAdapter.submitList(ArrayList())
        } else {
            binding.llSearchHistory.setVisible()
            // toList passes a copy, so a later clear of mSearchTermHistory does not change the
            // list the adapter holds.
            mSearchHistoryAdapter.submitList(mSearchTermHistory.toList())
            mSearchHistoryAdapter.notifyDataSetChanged()
        }
    }

    private val editorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!query.isBlank()) {
                    PreferencesStore.Provider.getInstance(baseActivity)
                        .addSearchTerm(query)

                    baseActivity.hideKeyboard(binding.etSearch)

                    openSearchResults()
                }
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        }

    fun openSearchResults() {
        baseActivity.hideKeyboard(binding.root)
        // Only the query argument is given; every other parameter is null.
        ProductListFragment2.ProductListLauncher.launch(
            baseActivity,
            null,
            query,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val currentTerm: String = editable.toString()
            // Every edit overwrites query, including a change to empty text.
            query = currentTerm
            // Blank text shows the barcode icon and hides the clear icon, and non-blank text does
            // the reverse.
            binding.ivClear.setVisibility(if (currentTerm.isBlank()) View.GONE else View.VISIBLE)
            binding.ivBarcode.setVisibility(if (currentTerm.isBlank()) View.VISIBLE else View.GONE)
            // Same rule as in prepareUI: the microphone appears only for blank text and when the
            // availability check is not SUCCESS.
            binding.ivMic.setVisibility(if (currentTerm.isBlank() && HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(baseActivity) != ConnectionResult.SUCCESS
            ) View.VISIBLE else View.GONE)

            // The same method reference is passed to cancelDelayedAction and then to
            // invokeDelayedAction with 500 ms, so each keystroke reschedules the request rather
            // than sending one per character.
            cancelDelayedAction(::sendSearchSuggestionRequest)
            invokeDelayedAction(::sendSearchSuggestionRequest, 500L)
        }
    }

    /**
     * Returns Unit when no request is sent, and the request object when one is.
     */
    fun sendSearchSuggestionRequest(): Any {
        with(binding) {
            // The check uses raw length, not blankness: "a" shows the empty view and history,
            // while "ab", or even two spaces, sends a request.
            if (query.length < 2) {
                vRelatedSearch.setGone()
                searchResultListLayout.setGone()
                emptyViewLayout.setVisible()
                refreshSearchHistory()
                return Unit
            } else {
                llSearchHistory.setGone()
                val request = G2MGetProductListRequest()
                request.q = query
                request.sort = SortOptionType.SCORE_DESC
                // The fragment is the receiver, so the reply arrives in onApiResponseReceive.
                // Automatic server error messages are turned off, so failed suggestions stay
                // silent.
                request.receiver = this@G2mSearchFragment
                request.showAutoServerErrorMessageAllowed = false
                // No progress indicator is shown, because these requests fire while the user is
                // typing.
                sendRequest(request = request, showProgress = false)
                return request
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            ivMic.setOnClick(listener = this@G2mSearchFragment)
            ivBarcode.setOnClick(listener = this@G2mSearchFragment)
            ivClear.setOnClick(listener = this@G2mSearchFragment)
            tvHistoryClear.setOnClick(listener = this@G2mSearchFragment)

            etSearch.setOnEditorActionListener(editorActionListener)
            // Added once here; onResumed removes it and adds it back only around restoring the
            // text.
            etSearch.addTextChangedListener(searchTextWatcher)
        }
    }

    private val voicePermissionListener = object : PermissionManager.PermissionListener {
        override fun onPermissionsDismissed(previouslyDenied: Boolean) {
        }

        override fun onPermissionsGranted() {
            baseActivity.hideKeyboard(binding.root)
            voiceLauncher.launch(Intent(context, VoiceSearchActivity::class.java))
        }
    }
    private val cameraPermissionListener = object : PermissionManager.PermissionListener {
        override fun onPermissionsDismissed(previouslyDenied: Boolean) {
        }

        override fun onPermissionsGranted() {
            baseActivity.hideKeyboard(binding.root)
            barcodeLauncher.launch(Intent(context, BarcodeSearchActivity::class.java))
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which a property
     * initializer satisfies; the result goes to HuaweiMapCallbackAdapter(14, this).
     */
    private val voiceLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HuaweiMapCallbackAdapter(14, this)
    )

    /**
     * Registered the same way as voiceLauncher, with ActivityResultDispatcher(14, this) handling
     * the result.
     */
    private val barcodeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(14, this)
    )
}
