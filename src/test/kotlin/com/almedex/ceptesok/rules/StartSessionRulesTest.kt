package com.almedex.ceptesok.rules

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.api2.ApiManager
import app.api2.ApiRequest
import app.api2.ApiSource
import app.api2.ApiType
import app.api2.BaseResponse
import app.api2.ErrorType
import app.cart.G2MSession
import app.checkout.LoginManager
import app.config.AppConfig
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.manager.InitConfigManager
import app.repository.PreferencesStore
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.ImageSliderActivity
import com.almedex.ceptesok.controller.activity.LandingActivity
import com.almedex.ceptesok.controller.activity.SplashActivity
import com.almedex.ceptesok.model.request.AddToFavouriteRequest
import com.almedex.ceptesok.model.request.GetCardBrandRegexesRequest
import com.almedex.ceptesok.model.request.GetInitConfigRequest
import com.almedex.ceptesok.model.request.GetInitHtmlResourcesRequest
import com.almedex.ceptesok.model.request.IntrospectRequest
import com.almedex.ceptesok.model.response.GetInitConfigResponse
import com.almedex.ceptesok.model.response.IntrospectResponse
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import core.manager.api.rest.VolleyRequest
import g2m.model.request.G2MGetShipmentOptionsRequest
import g2m.model.request.G2MPublicTokenRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.net.URLDecoder
import java.time.Duration

/**
 * Rules of the start chain and the network core: how a request is built from its fields and the session, how answers
 * are read and cached, which failure gets which dialog, how auth failures are batched into one token refresh, and the
 * splash screen's branches. Requests stop at the Volley queue; each answer goes back through the app's own VolleyRequest
 * and error handler as Volley would deliver it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartSessionRulesTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var api: ApiManager
    private val sent = mutableListOf<VolleyRequest<*>>()
    private val store get() = PreferencesStore.Provider.getInstance(context)

    /** The Volley queue of the app, holding what is sent instead of putting it on the wire. */
    @Before
    fun holdTheQueue() {
        api = ApiManager.getInstance(context)
        api.volleyManager.requestQueue = object : RequestQueue(NoCache(), BasicNetwork(HurlStack())) {
            override fun <T : Any?> add(request: Request<T>): Request<T> {
                sent += request as VolleyRequest<*>
                return request
            }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun sentTo(endpoint: ApiEndpoint) = sent.filter { it.endpoint == endpoint }

    private fun query(url: String): Map<String, String> = url.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** Answers a held request as Volley's network and delivery would: 2xx parsed by the request, else the HTTP error. */
    private fun answer(request: VolleyRequest<*>, status: Int, body: String) {
        val network = NetworkResponse(status, body.toByteArray(), false, 0L, emptyList())
        if (status in 200..299) {
            val parse = VolleyRequest::class.java.getDeclaredMethod("parseNetworkResponse", NetworkResponse::class.java)
            parse.isAccessible = true
            val result = parse.invoke(request, network) as Response<*>
            if (result.isSuccess) {
                val deliver = VolleyRequest::class.java.getDeclaredMethod("deliverResponse", BaseResponse::class.java)
                deliver.isAccessible = true
                deliver.invoke(request, result.result)
            } else {
                request.deliverError(result.error)
            }
        } else {
            request.deliverError(if (status == 401 || status == 403) AuthFailureError(network) else ServerError(network))
        }
        idle()
    }

    private fun fail(request: VolleyRequest<*>, error: VolleyError) {
        request.deliverError(error)
        idle()
    }

    /** What the API listeners hear: endpoint, response and success flag. */
    private fun listen(): MutableList<Triple<ApiEndpoint, BaseResponse, Boolean>> {
        val heard = mutableListOf<Triple<ApiEndpoint, BaseResponse, Boolean>>()
        api.listeners.add(object : ApiListener {
            override fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest) {}
            override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
                heard += Triple(endpoint, response, success)
            }
        })
        return heard
    }

    private fun dialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }

    private fun dismissDialogs(activity: FragmentActivity) {
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        idle()
    }

    /** A screen of the app with no requests of its own, in front; the config it loads on opening has come in. */
    private fun screen(): ImageSliderActivity = Robolectric.buildActivity(ImageSliderActivity::class.java).setup().get().also {
        idle()
        sentTo(ApiEndpoint.GET_INIT_CONFIG).forEach { answer(it, 200, """{"success":true,"data":{}}""") }
    }

    @Test
    fun leavingTheLastScreenEndsEveryManager() {
        val page = Robolectric.buildActivity(ImageSliderActivity::class.java).setup()
        val managers = listOf(LoginManager.getInstance(), InitConfigManager.getInstance())
        page.pause().stop().destroy()
        idle()
        assertTrue(managers.all { it.destroyed })
    }

    @Test
    fun requestCarriesTheSessionHeadersAndSendsEachFieldByItsBodyType() {
        api.addHeader("Content-Type", "text/plain")
        api.addHeader("X-Trace", "t-1")
        // Type and token are joined.
        api.setAuthorizationHeader("Bearer", "tok-1")
        api.sendRequest(AddToFavouriteRequest().apply { skuId = "S1"; skuOfferId = "O 1" })
        val favourite = sent.last()
        assertEquals("Bearer tok-1", favourite.headers["Authorization"])
        assertEquals("t-1", favourite.headers["X-Trace"])
        // The endpoint's content type wins over a custom one.
        assertEquals(ApiEndpoint.ADD_TO_FAVOURITE.contentType.value, favourite.headers["Content-Type"])
        // Plain fields go as a JSON body; an unset field is left out.
        assertEquals(mapOf("skuId" to "S1", "skuOfferId" to "O 1"),
            com.google.gson.Gson().fromJson(String(favourite.body!!), Map::class.java))
        assertEquals(favourite.request.url, favourite.url)

        // Without a type the bare token goes; form fields go URL-encoded, each followed by "&".
        api.setAuthorizationHeader(null, "tok-2")
        api.sendRequest(IntrospectRequest().apply { client_id = "c 1" })
        assertEquals("tok-2", sent.last().headers["Authorization"])
        assertEquals("client_id=c+1&", String(sent.last().body!!))

        // No token: no Authorization header at all.
        api.setAuthorizationHeader("Bearer", null)
        api.sendRequest(GetInitConfigRequest())
        assertFalse(sent.last().headers.containsKey("Authorization"))
        assertNull(sent.last().body)

        // A partner request: path placeholders filled, query fields encoded after "?", a custom query param wins over
        // the field of the same name, the unset field left out; the custom headers other than the app version stay home.
        api.addHeader("X-App-Version", "9.9")
        val shipment = G2MGetShipmentOptionsRequest().apply { virtualWarehouseId = "VW-7"; cartAmount = BigDecimal("12.50") }
        shipment.addCustomQueryParam("cartAmount", "99")
        shipment.addCustomQueryParam("note", "a b&c")
        api.sendRequest(shipment)
        val g2m = sent.last()
        assertEquals(AppConfig.getBaseUrl(ApiType.G2M_REST) + "api/v1/g2m/get-shipment-options/VW-7", g2m.url.substringBefore('?'))
        assertEquals(mapOf("cartAmount" to "99", "note" to "a b&c"), query(g2m.url))
        assertTrue(g2m.url, g2m.url.contains("note=a+b%26c"))
        assertEquals("9.9", g2m.headers["X-App-Version"])
        assertEquals("MARKET", g2m.headers["X-Service-Type"])
        assertFalse(g2m.headers.containsKey("X-Trace"))
    }

    @Test
    fun partnerRequestsPickTheirStoreAndToken() {
        fun g2mHeaders(): Map<String, String> {
            api.sendRequest(G2MGetShipmentOptionsRequest().apply { virtualWarehouseId = "VW-1" })
            return sent.last().headers
        }
        // Store: the saved partner store, else the config's default store, else empty.
        assertEquals("", g2mHeaders()["X-Store-Id"])
        InitConfigManager.getInstance().initConfig = GetInitConfigResponse().apply { defaultStoreId = "S-9" }
        assertEquals("S-9", g2mHeaders()["X-Store-Id"])
        store.putString("G2M_STORE_ID", "S-1")
        assertEquals("S-1", g2mHeaders()["X-Store-Id"])

        // Token: nothing at all gives the public opaque token of the app's public client.
        G2MSession.instance = null
        assertEquals("Bearer public-opaque-access-token-" + LoginManager.getClientScope(context), g2mHeaders()["Authorization"])
        // Then the main session's header as it stands.
        api.setAuthorizationHeader("Bearer", "main-1")
        assertEquals("Bearer main-1", g2mHeaders()["Authorization"])
        // An access token without a refresh token is no login: the guest (public) token goes.
        G2MSession.instance = G2MSession().apply { accessToken = "acc"; publicToken = "pub" }
        assertEquals("Bearer pub", g2mHeaders()["Authorization"])
        // Both tokens: the user's access token.
        G2MSession.instance!!.refreshToken = "ref"
        assertEquals("Bearer acc", g2mHeaders()["Authorization"])
        // The public token call itself goes without any Authorization, its fields as a form.
        api.sendRequest(G2MPublicTokenRequest())
        assertFalse(sent.last().headers.containsKey("Authorization"))
        assertEquals(mapOf("grant_type" to "client_credentials", "client_id" to LoginManager.getClientScope(context), "scope" to "app"),
            String(sent.last().body!!).split('&').filter { it.isNotEmpty() }.associate { it.substringBefore('=') to it.substringAfter('=') })
    }

    @Test
    fun answersAreLiftedFromTheirDataAndErrorAnswersAlwaysFail() {
        val heard = listen()
        fun send(): VolleyRequest<*> { api.sendRequest(IntrospectRequest()); return sent.last() }

        // The fields under "data" are lifted over the top-level ones.
        answer(send(), 200, """{"success":true,"message":"top","data":{"message":"inner","exp":3000}}""")
        (heard.last().second as IntrospectResponse).let {
            assertTrue(heard.last().third)
            assertEquals(3000L, it.exp)
            assertEquals("inner", it.message)
        }
        // An empty body is an empty object: a success.
        answer(send(), 200, "")
        assertTrue(heard.last().third)
        // Data that is not an object cannot be read.
        answer(send(), 200, """{"success":true,"data":[1,2]}""")
        assertFalse(heard.last().third)
        assertEquals(ErrorType.PARSE, heard.last().second.apiErrorType)
        // A 200 that reports an error is a server error.
        answer(send(), 200, """{"success":false,"message":"Olmadi","errors":[{"code":"X"}]}""")
        assertFalse(heard.last().third)
        assertEquals(ErrorType.SERVER, heard.last().second.apiErrorType)
        assertEquals("Olmadi", heard.last().second.getErrorMessage(context))

        // An HTTP error's body is read as the endpoint's answer, and fails whatever it says.
        answer(send(), 400, """{"success":true,"message":"Eksik alan"}""")
        heard.last().second.let {
            assertFalse(heard.last().third)
            assertFalse(it.isSuccess)
            assertTrue(it.isError)
            assertEquals(ApiSource.BadRequest, it.statusCode)
            assertEquals("Eksik alan", it.getErrorMessage(context))
            assertTrue(it is IntrospectResponse)
        }
        // A body that is no JSON is kept as the message.
        answer(send(), 502, "<html>Bad gateway</html>")
        assertEquals("<html>Bad gateway</html>", heard.last().second.getErrorMessage(context))
        // Only connection, network and timeout failures are kept for a retry.
        assertTrue(api.retryRequests.isEmpty())
        val slow = send()
        fail(slow, TimeoutError())
        assertEquals(ErrorType.TIMEOUT, heard.last().second.apiErrorType)
        assertEquals(listOf(slow.request), api.retryRequests.toList())
        assertTrue(api.pendingRequests.isEmpty())
    }

    @Test
    fun eachFailureGetsItsOwnDialog() {
        val page = screen()
        fun failWith(status: Int, body: String, setup: ApiRequest.() -> Unit = {}): DialogFragment? {
            dismissDialogs(page)
            page.sendRequest(GetCardBrandRegexesRequest().apply(setup), false)
            answer(sent.last(), status, body)
            return dialog(page)
        }
        // A server fault (500): the stop dialog with a single OK.
        val stop = failWith(500, """{"success":false,"message":"Sunucu"}""")
        assertTrue("stop dialog expected, got $stop", stop is CardSavedAlertDialog)
        assertEquals(R.drawable.ic_popup_stop, (stop as CardSavedAlertDialog).iconResId)
        assertEquals("Sunucu", stop.message)
        // Another refusal: its message with OK only.
        val refusal = failWith(409, """{"success":false,"message":"Stok yok"}""") as AlertDialogFragment
        assertEquals("Stok yok", refusal.message)
        assertEquals(context.getString(R.string.dialog_button_ok), refusal.positiveText)
        assertNull(refusal.negativeText)
        // The store-not-available refusal, an auth failure, a request that asked for no message or for the snackbar:
        // no dialog.
        assertNull(failWith(409, """{"success":false,"errors":[{"code":"STORE_NOT_AVAILABLE"}]}"""))
        assertNull(failWith(401, """{"success":false,"message":"Oturum"}"""))
        assertNull(failWith(409, """{"success":false,"message":"Sessiz"}""") { showAutoServerErrorMessageAllowed = false })
        assertNull(failWith(409, """{"success":false,"message":"Alt"}""") { showAutoErrorMessageInSnackBar = true })

        // A lost connection offers Try again, which sends the failed request once more.
        dismissDialogs(page)
        page.sendRequest(GetCardBrandRegexesRequest(), false)
        val lost = sent.last()
        fail(lost, NoConnectionError())
        val retry = dialog(page) as AlertDialogFragment
        assertEquals(context.getString(R.string.fail_to_connect), retry.message)
        assertEquals(context.getString(R.string.dialog_button_cancel), retry.negativeText)
        assertEquals(context.getString(R.string.dialog_button_try_again), retry.positiveText)
        retry.positiveAction!!.invoke()
        assertTrue(sent.last() !== lost && sent.last().request === lost.request)
        assertTrue(api.retryRequests.isEmpty())
    }

    @Test
    fun authFailuresWaitForTheLastActiveRequestThenOneRefreshReplaysThem() {
        store.putString("REFRESH_TOKEN", "r-1")
        val page = screen()
        page.sendRequest(GetCardBrandRegexesRequest(), false)
        page.sendRequest(GetInitHtmlResourcesRequest(), false)
        page.sendRequest(IntrospectRequest(), false)
        val (brands, html, introspect) = sent.takeLast(3)
        answer(brands, 401, "{}")
        answer(introspect, 401, "{}")
        // A request is still under way: no refresh yet.
        assertTrue(sentTo(ApiEndpoint.REFRESH_TOKEN).isEmpty())
        answer(html, 401, "{}")
        val refresh = sentTo(ApiEndpoint.REFRESH_TOKEN).single()
        assertEquals("refresh_token=r-1", String(refresh.body!!).split('&').single { it.startsWith("refresh_token=") })

        answer(refresh, 200, """{"access_token":"a-2","refresh_token":"r-2","token_type":"Bearer","expires_in":3600}""")
        // Both queued requests go again with the new token; the introspect is not replayed.
        val replayed = sent.drop(sent.indexOf(refresh) + 1)
        assertEquals(listOf(brands.request, html.request), replayed.filter { it.endpoint != ApiEndpoint.GET_INIT_CONFIG }.map { it.request })
        assertTrue(replayed.all { it.headers["Authorization"] == "Bearer a-2" })
        assertTrue(LoginManager.getInstance().isLoggedIn)

        // A guest (no refresh token) gets a new public token instead; if that fails, Try again or Cancel.
        sent.filter { it.request in api.pendingRequests }.forEach { answer(it, 200, """{"success":true,"data":{}}""") }
        store.putString("REFRESH_TOKEN", null)
        page.sendRequest(GetCardBrandRegexesRequest(), false)
        answer(sent.last(), 401, "{}")
        val publicLogin = sentTo(ApiEndpoint.PUBLIC_LOGIN).single()
        answer(publicLogin, 500, """{"message":"Hata"}""")
        val failed = dialog(page) as AlertDialogFragment
        assertEquals(context.getString(R.string.dialog_button_try_again), failed.positiveText)
        assertEquals(context.getString(R.string.dialog_button_cancel), failed.negativeText)
        failed.negativeAction!!.invoke()
        assertTrue(page.isFinishing)
    }

    private fun launchSplash(): ActivityController<SplashActivity> {
        sent.clear()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().also {
            // the splash screen's first layout pass starts the chain
            repeat(30) { if (sent.isEmpty()) idle() }
        }
    }

    @Test
    fun splashBranchesOnTheStoredTokensTheIntrospectAndTheMaintenanceFlag() {
        // An access token alone: the config is loaded at once with it, no introspect, not logged in.
        store.putString("ACCESS_TOKEN", "acc-1")
        store.putString("TOKEN_TYPE", "Bearer")
        var splash = launchSplash()
        assertEquals(listOf(ApiEndpoint.GET_INIT_CONFIG), sent.map { it.endpoint })
        assertEquals("Bearer acc-1", sent.single().headers["Authorization"])
        assertFalse(LoginManager.getInstance().isLoggedIn)
        // A config with no maintenance flag goes on to the resources.
        answer(sent.single(), 200, """{"success":true,"data":{"showMaintenanceText":"x"}}""")
        assertEquals(1, sentTo(ApiEndpoint.GET_INIT_HTML_RESOURCES).size)
        splash.pause().stop().destroy()

        // With a refresh token too: logged in, introspected first; an introspect that fails otherwise than on auth stops.
        store.putString("REFRESH_TOKEN", "ref-1")
        splash = launchSplash()
        assertTrue(LoginManager.getInstance().isLoggedIn)
        answer(sentTo(ApiEndpoint.INTROSPECT).single(), 500, "{}")
        assertEquals(listOf(ApiEndpoint.INTROSPECT), sent.map { it.endpoint })
        splash.pause().stop().destroy()

        // An introspect refused on auth: one refresh, nothing else.
        splash = launchSplash()
        answer(sentTo(ApiEndpoint.INTROSPECT).single(), 401, "{}")
        assertEquals(listOf(ApiEndpoint.INTROSPECT, ApiEndpoint.REFRESH_TOKEN), sent.map { it.endpoint })
        splash.pause().stop().destroy()

        // Maintenance without a text of its own: the default text, and the chain ends there.
        store.putString("REFRESH_TOKEN", null)
        splash = launchSplash()
        answer(sentTo(ApiEndpoint.GET_INIT_CONFIG).single(), 200, """{"success":true,"data":{"showMaintenance":true}}""")
        val maintenance = dialog(splash.get()) as CardSavedAlertDialog
        assertEquals(context.getString(R.string.text_maintenance_default), maintenance.message)
        assertTrue(sentTo(ApiEndpoint.GET_INIT_HTML_RESOURCES).isEmpty())
    }

    /** Runs a signed-in start up to the delivery addresses, each step answered with success. */
    private fun signedInStartToAddresses(): ActivityController<SplashActivity> {
        val splash = launchSplash()
        answer(sentTo(ApiEndpoint.INTROSPECT).single(), 200, """{"active":true,"exp":3600,"user_id":"1001","phoneNumber":"5551112233"}""")
        answer(sentTo(ApiEndpoint.GET_INIT_CONFIG).single(), 200, """{"success":true,"data":{}}""")
        answer(sentTo(ApiEndpoint.GET_INIT_HTML_RESOURCES).single(), 200, """{"success":true,"data":{}}""")
        answer(sentTo(ApiEndpoint.GET_INIT_MESSAGE_RESOURCES).single(), 200, """{"success":true,"data":{}}""")
        return splash
    }

    @Test
    fun aSignedInStartDropsTheStoredAddressOncePerInstall() {
        store.putString("ACCESS_TOKEN", "acc-1")
        store.putString("REFRESH_TOKEN", "ref-1")
        store.putString("TOKEN_TYPE", "Bearer")
        store.putString("SELECTED_DELIVERY_ADDRESS", "{}")
        var splash = signedInStartToAddresses()
        assertNull(store.getDeliveryAddress())
        assertTrue(store.prefs.getBoolean("REMOVED_LOCALE_ADDRESS", false))
        answer(sentTo(ApiEndpoint.GET_DELIVERY_ADDRESSES).single(), 200, """{"success":true,"data":{"content":[]}}""")
        assertEquals(LandingActivity::class.java.name, shadowOf(context).nextStartedActivity?.component?.className)
        splash.pause().stop().destroy()

        // The next start keeps the address the user picks again.
        store.putString("SELECTED_DELIVERY_ADDRESS", "{}")
        splash = signedInStartToAddresses()
        assertNotNull(store.getDeliveryAddress())
        assertEquals(1, sentTo(ApiEndpoint.GET_DELIVERY_ADDRESSES).size)
    }

    @Test
    fun configListsAreReadLenientlyAndThePilotListGatesTheG2mTab() {
        screen()
        val config = InitConfigManager.getInstance()
        fun load(data: String) {
            config.fetchInitConfig()
            answer(sentTo(ApiEndpoint.GET_INIT_CONFIG).last(), 200, """{"success":true,"data":$data}""")
        }
        fun signIn(phone: String) {
            LoginManager.getInstance().isLoggedIn = true
            config.requestIntrospect()
            answer(sentTo(ApiEndpoint.INTROSPECT).last(), 200, """{"active":true,"exp":3600,"phoneNumber":"$phone"}""")
        }
        // Ids: brackets and blanks trimmed, what is no number dropped. No pilot list: the tab is for everyone.
        load("""{"hotProductCategoryIds":" [12, 34 ,x,] ","isG2mTabEnabled":true,"g2mPilotTestUsers":" ","countryPhoneAreaCode":"90"}""")
        assertEquals(listOf(12L, 34L), config.hotProductIds)
        assertTrue(config.isG2mTabVisible())
        // A pilot list: quotes trimmed, blank entries dropped; only a signed-in user on the list sees the tab.
        load("""{"isG2mTabEnabled":true,"g2mPilotTestUsers":"['5551112233', '']","countryPhoneAreaCode":"90"}""")
        assertEquals(listOf("5551112233"), config.pilotTestUsers)
        assertTrue(config.hotProductIds.isEmpty())
        assertFalse(config.isG2mTabVisible())   // no user known yet
        signIn("5559990000")
        assertFalse(config.isG2mTabVisible())
        signIn("5551112233")
        assertTrue(config.isG2mTabVisible())
        assertEquals("905551112233", config.getFullPhoneNumber(true))
        // The flag missing: off for everyone.
        load("""{"g2mPilotTestUsers":"['5551112233']"}""")
        assertFalse(config.isG2mTabVisible())
    }
}
