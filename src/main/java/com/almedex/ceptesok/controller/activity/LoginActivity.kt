/*
 * Shows a web sign-in or registration page in a WebView and turns the authorization code the page
 * redirects with into a login API request. prepareUI picks the login or register URL for the
 * current environment, fills in the client id, sets cookies and loads the page. LoginWebViewClient
 * checks each navigation for a "code" query parameter and passes it to sendLoginRequest; a
 * successful LOGIN response in onApiResponseReceive sets RESULT_OK and finishes. Meanwhile an SMS
 * user consent request, begun in onLayoutReady, and a receiver registered between onStarted and
 * onStopped carry an incoming message to getOtpFromMessage, which writes a four-digit code into
 * the page.
 */
package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity
import com.almedex.ceptesok.databinding.ActivityLoginBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.LoginRequest
import com.almedex.ceptesok.view.widget.DefaultWebView
import app.actions.BasePage
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.config.AppConfig
import app.config.Environment
import app.permission2.StartActivityForResultContract
import app.ui.util.setOnClick
import g2m.G2MAnalyticsTracker
import app.checkout.LoginManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.api2.BaseResponse
import app.util.AppUtils
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

class LoginActivity : BaseCepteSokActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * The launcher is created while the activity is being constructed, because the Activity Result
     * API requires registration before the activity starts. Its callback casts the result to
     * ActivityResult and passes it, with this activity, to handleSmsResult.
     */
    private val startSmsReceiverForResult = registerForActivityResult(
        StartActivityForResultContract()
    ) { result -> handleSmsResult(this, result as ActivityResult) }

    /**
     * The receiver acts only on SMS_RETRIEVED_ACTION broadcasts whose status is SUCCESS. It
     * launches the consent intent, which asks the user to share the message; other statuses such
     * as a timeout are ignored.
     */
    private val mSmsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras: Bundle? = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                    // extras cannot be null here, because a SUCCESS status was just read from it.
                    val consentIntent = extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    startSmsReceiverForResult.launch(consentIntent)
                }
            }
        }
    }

    // Puts the first 4-digit code found in the SMS into the page's OTP field
    private fun getOtpFromMessage(message: String?) {
        if (message != null) {
            // find() returns the first four consecutive digits in the text. For "Code: 5731." the
            // match is "5731"; for a longer run such as "123456" it is "1234".
            val pattern: Pattern = Pattern.compile("(|^)\\d{4}")
            val matcher: Matcher = pattern.matcher(message)
            if (matcher.find()) {
                val otp: String = matcher.group(0) ?: return
                // Loading a javascript: URL runs the snippet in the page that is already shown,
                // setting the value of the element with id otp-input.
                binding.webView
                    .loadUrl("javascript: (function() {document.getElementById('otp-input').value= '$otp';}) ();")
            }
        }
    }

    /**
     * Builds an authorization_code grant. Its redirect_uri is taken from the same environment
     * switch as the page URLs, so the code is exchanged against the redirect it was issued for.
     */
    private fun sendLoginRequest(code: String) {
        val request = LoginRequest()
        request.code = code
        // This when has no else branch, so it covers every Environment value. A new value must be
        // added here and in both URL switches in prepareUI.
        request.redirect_uri = when (AppConfig.defaultEnvironment) {
            Environment.PROD -> AppConfig.redirectUriProd
            Environment.TEST, Environment.DEV -> AppConfig.redirectUriTest
            Environment.LOCAL -> AppConfig.redirectUriLocal
            Environment.QA -> AppConfig.redirectUriQa
        }
        request.client_id = LoginManager.getClientId(this)
        request.grant_type = "authorization_code"
        request.scope = "app"
        request.setAutoGoBackAllowedWhenErrorReceived(true)
        sendRequest(request, true)
    }

    /**
     * Runs on every resume. NONE, MARKET and G2M get the same white toolbar; DROPSHIPPING gets a
     * dark blue bar and a close icon with a background.
     */
    private fun setToolbarColors() {
        when (this.appType) {
            AppType.NONE, AppType.MARKET -> {
                applyToolbarColors(this, R.color.white, R.color.white)
                binding.btnClose.setImageDrawable(activity.getDrawable(R.drawable.ic_done))
                binding.tvTitle.setTextColor(activity.getColor(R.color.grey_006))
            }

            AppType.G2M -> {
                applyToolbarColors(this, R.color.white, R.color.white)
                binding.btnClose.setImageDrawable(activity.getDrawable(R.drawable.ic_done))
                binding.tvTitle.setTextColor(activity.getColor(R.color.grey_006))
            }

            AppType.DROPSHIPPING -> {
                applyToolbarColors(
                    this,
                    R.color.dropshipping_dark_blue,
                    R.color.dropshipping_dark_blue
                )
                binding.btnClose.setImageDrawable(activity.getDrawable(R.drawable.ic_done_with_background))
                binding.tvTitle.setTextColor(activity.getColor(R.color.dropshipping_title_text))
            }
        }
    }

    /**
     * Resolves both color resources through activity.activity and applies them to the toolbar
     * background and to the window's status bar.
     */
    private fun applyToolbarColors(
        activity: LoginActivity,
        toolbarColor: Int,
        statusBarColor: Int
    ) {
        activity.binding.toolbar.setBackgroundColor(activity.activity.getColor(toolbarColor))
        activity.activity.window.statusBarColor = activity.activity.getColor(statusBarColor)
    }

    /**
     * The cookies are set for the page URL before it loads, so the first request already carries
     * them. The Sid value is two random UUIDs joined by a hyphen and is new on every call.
     */
    private fun setWebViewCookies(cookieUrl: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(
            cookieUrl,
            "X-Ecommerce-Deviceid=" + AppUtils.getDeviceId()
        )
        cookieManager.setCookie(
            cookieUrl,
            "X-Ecommerce-Sid=" + UUID.randomUUID()
                .toString() + "-" + UUID.randomUUID().toString()
        )
        cookieManager.setCookie(cookieUrl, "Accept-Language=tr")
        // Google services are checked first, so a device with both reports ANDROID. A device with
        // neither gets no X-Platform cookie.
        if (AppUtils.isGmsAvailable(this)) {
            cookieManager.setCookie(cookieUrl, "X-Platform=ANDROID")
        } else if (AppUtils.isHmsAvailable(this)) {
            cookieManager.setCookie(cookieUrl, "X-Platform=HUAWEI")
        }
        cookieManager.setCookie(
            cookieUrl,
            "X-App-Version=363"
        )
    }

    // Starts the SMS user consent flow so the OTP can be read from the incoming message
    private fun startSmartUserConsent() {
        // A null sender lets a message from any number trigger the consent prompt.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
    }

    /**
     * This is an inner class so it can reach the activity's progress dialog and sendLoginRequest.
     * The dialog is shown when each page starts loading and hidden when it finishes.
     */
    inner class LoginWebViewClient : WebViewClient() {
        override fun onPageStarted(
            view: WebView?, url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            showProgressDialog()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressDialog()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            if (url != null) {
                val uri: Uri = Uri.parse(url)
                val code: String? = uri.getQueryParameter("code")
                val welcomeModal: String? = uri.getQueryParameter("welcomeModal")
                // This flag is read before the code check, so it is recorded even on the redirect
                // that carries the code.
                if (welcomeModal == "true") {
                    LoginManager.getInstance().restartPending = true
                }
                if (code != null) {
                    sendLoginRequest(code)
                    return true
                }
            }
            return false
        }
    }

    override fun onCreated() {
        super.onCreated()
        // The result defaults to canceled, so leaving by the close button or by back reports
        // RESULT_CANCELED. Only a successful LOGIN response replaces it.
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        startSmartUserConsent()
    }

    override fun onResumed() {
        super.onResumed()
        setToolbarColors()
        // G2M builds log the screen with the G2M tracker only and return. All other app types use
        // AnalyticsTracker.
        if (App.getInstance().appType == AppType.G2M) {
            G2MAnalyticsTracker.getInstance().logScreen(LoginActivity::class.java.name, null)
            return
        }
        AnalyticsTracker.getInstance().trackScreenView(LoginActivity::class.java.name, null)
    }

    override fun onStarted() {
        super.onStarted()
        // SEND_PERMISSION limits which apps can deliver this broadcast. Registration here must
        // stay paired with onStopped, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        registerReceiver(
            mSmsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED
        )
    }

    override fun onStopped() {
        super.onStopped()
        activity.unregisterReceiver(mSmsReceiver)
    }

    override fun prepareUI() {
        super.prepareUI()
        // When the extra is absent, the login page is shown.
        val isRegisterTabSelected =
            intent.getBooleanExtra(EXTRA_IS_REGISTER_TAB_SELECTED, false)
        val webView: DefaultWebView = binding.webView
        webView.setWebViewClient(LoginWebViewClient())
        // The client id depends on whether Google Play services are available
        val applicationContext: Context = App.getInstance().applicationContext
        // ConnectionResult.SUCCESS selects buyerAndroidClientId, and any other result selects
        // buyerHuaweiClientId.
        val clientId = if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                applicationContext,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            ) == ConnectionResult.SUCCESS
        ) AppConfig.buyerAndroidClientId else AppConfig.buyerHuaweiClientId
        // Both branches replace the "{client_id}" placeholder in the chosen template, then set the
        // cookies on that exact URL before loading it.
        if (isRegisterTabSelected) {
            val registerUrl = when (AppConfig.defaultEnvironment) {
                Environment.PROD -> AppConfig.registerUrlProd.replace(
                    "{client_id}",
                    clientId
                )

                Environment.LOCAL -> AppConfig.registerUrlLocal.replace("{client_id}", clientId)
                Environment.TEST, Environment.DEV -> AppConfig.registerUrlTest.replace(
                    "{client_id}",
                    clientId
                )

                Environment.QA -> AppConfig.registerUrlQa.replace(
                    "{client_id}", clientId
                )
            }
            setWebViewCookies(registerUrl)
            webView.loadUrl(registerUrl)
        } else {
            val loginUrl = when (AppConfig.defaultEnvironment) {
                Environment.PROD -> AppConfig.loginUrlProd.replace(
                    "{client_id}",
                    clientId
                )

                Environment.LOCAL -> AppConfig.loginUrlLocal.replace("{client_id}", clientId)
                Environment.TEST, Environment.DEV -> AppConfig.loginUrlTest.replace(
                    "{client_id}",
                    clientId
                )

                Environment.QA -> AppConfig.loginUrlQa.replace(
                    "{client_id}", clientId
                )
            }
            setWebViewCookies(loginUrl)
            webView.loadUrl(loginUrl)
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnClose.setOnClick(this)
    }

    /**
     * Only the close button is handled here, and finishing this way keeps the canceled result.
     */
    override fun onClick(v: View?) {
        if (v == binding.btnClose) {
            finish()
        }
    }

    /**
     * A failed LOGIN call or any other endpoint leaves the activity open on the page.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        if (endpoint == ApiEndpoint.LOGIN) {
            if (isSuccess) {
                val isCalledFromLandingFragment: Boolean =
                    intent.getBooleanExtra(EXTRA_IS_CALLED_FROM_LANDING_FRAGMENT, false)
                // noCompany takes the landing-fragment flag given to start, or false when that
                // extra is missing.
                LoginManager.getInstance().noCompany = isCalledFromLandingFragment
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        /**
         * The key is computed once, when the companion object is initialized, and is shared by
         * start and prepareUI.
         */
        val EXTRA_IS_REGISTER_TAB_SELECTED: String =
            BasePage.nextExtraKey()

        /**
         * The caller receives requestCode in its activity result, with RESULT_OK after a
         * successful login and RESULT_CANCELED otherwise.
         */
        fun start(
            activity: Activity, requestCode: Int,
            selectRegisterTab: Boolean?, isCalledFromLandingFragment: Boolean
        ) {
            val intent: Intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra(
                EXTRA_IS_REGISTER_TAB_SELECTED,
                selectRegisterTab
            )
            intent.putExtra(
                EXTRA_IS_CALLED_FROM_LANDING_FRAGMENT,
                isCalledFromLandingFragment
            )
            activity.startActivityForResult(intent, requestCode)
        }

        private fun handleSmsResult(
            activity: LoginActivity,
            result: ActivityResult
        ) {
            // RESULT_OK means the user allowed the app to read the message. A null message text is
            // ignored by getOtpFromMessage.
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val message: String?
                message = result
                    .data!!
                    .getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                activity.getOtpFromMessage(message)
            }
        }

        val EXTRA_IS_CALLED_FROM_LANDING_FRAGMENT: String =
            BasePage.nextExtraKey()
    }
}
