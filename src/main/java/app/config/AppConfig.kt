/*
 * Resolves the active environment from a system property and maps it to backend base URLs,
 * alongside fixed defaults for headers, charset, caching, body format, encryption and client ids.
 * The environment, localUrl and every LOCAL URL are getters, so each access re-reads system
 * properties, and a property changed at runtime changes later results. getBaseUrl combines the API
 * type with the environment to pick one base URL. An environment property value that is not an
 * exact, case-sensitive Environment constant name makes Environment.valueOf throw
 * IllegalArgumentException on every read.
 */
package app.config

import app.api2.ApiType
import app.api2.BodyType
import app.api2.CacheDuration
import app.api2.ContentType
import text.CharsetDefaults
import java.nio.charset.Charset

/**
 * Global application configuration.
 *
 * Use [defaultEnvironment] to set the default environment uses.
 * */
object AppConfig{

    /**
     * Change environment to select base Url for the whole application codes uses.
     *
     * A change here will effect the whole project. Please use this if just necessary
     * */
     val defaultEnvironment: Environment
        get() = System.getProperty("ceptesok.environment")?.let { Environment.valueOf(it) } ?: Environment.PROD

    /**
     * Base URL of the LOCAL environment's backend, from the system property ceptesok.local.url.
     * The G2M partner API is served under its "partner/" path and the login page under "sso/".
     * */
     val localUrl: String
        get() = System.getProperty("ceptesok.local.url", "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }
     /**
      * Header name only; the token value is supplied elsewhere.
      */
     val authorizationHeader: String = "Authorization"
     @JvmField val defaultCharset: Charset = CharsetDefaults.charset
    val contentType: ContentType = ContentType.APPLICATION_JSON
    val defaultApiType: ApiType = ApiType.REST
     val defaultMode: CacheDuration = CacheDuration.M_1
     val bodyFormat: BodyType = BodyType.RAW

    /**
     * Global debug mode.
     * */
     val debugEnabled: Boolean = true

    /**
     * timeout duration in milliseconds
     * */
     val timeoutMillis: Int = 60_000

    /**
     * data key to get from responses.
     * */
     val dataKey: String = "data"

     val encryptionEnabled: Boolean = true

    /**
     * Cipher transformation, algorithm and initial vector values must be paired.
     * */
     @JvmField val cipherTransformation: String= "AES/CBC/PKCS5Padding"
     /**
      * Must match the algorithm segment at the start of cipherTransformation.
      */
     @JvmField val cipherAlgorithm: String = "AES"
     @JvmField val cipherIv: String = "A1B2C3D4E5F6G6H7"

     /**
      * One REST host per environment; getBaseUrl returns the test host for both TEST and DEV.
      */
     val restProdUrl: String = "https://buyer-api.ec.shopapp.example/"
     val restQaUrl: String = "https://buyer-api.qa.ec.shopapp.example/"
     val restTestUrl: String = "https://buyer-api.test.ec.shopapp.example/"

     /**
      * Hosts for ApiType.G2M_REST, chosen by the same environment rules as the REST hosts.
      */
     val partnerRestProdUrl: String = "https://buyer-api.prod.partnerapi.example/"
     val partnerRestQaUrl: String = "https://buyer-api.qa.partnerapi.example/"
     val partnerRestTestUrl: String = "https://buyer-api.test.partnerapi.example/"

     /**
      * Each login URL keeps a literal {client_id} placeholder that callers must replace, and its
      * redirect_uri equals the redirect URI constant of the same environment.
      */
     val loginUrlProd: String = "https://giris.ec.retailer.example/authorize?response_type=code&client_id={client_id}&scope=app&redirect_uri=https://giris.ec.retailer.example/authorized"
     val loginUrlQa: String = "https://giris.qa.ec.shopapp.example/authorize?response_type=code&client_id={client_id}&scope=app&redirect_uri=https://giris.qa.ec.shopapp.example/authorized"
     val loginUrlTest: String = "https://giris.test.ec.shopapp.example/authorize?response_type=code&client_id={client_id}&scope=app&redirect_uri=https://giris.test.ec.shopapp.example/authorized"

     /**
      * These must stay identical to the redirect_uri values embedded in the login and register
      * URLs above.
      */
     val redirectUriProd: String = "https://giris.ec.retailer.example/authorized"
     val redirectUriQa: String = "https://giris.qa.ec.shopapp.example/authorized"
     val redirectUriTest: String = "https://giris.test.ec.shopapp.example/authorized"

     val loginUrlLocal: String
        get() = "${localUrl}sso/authorize?response_type=code&client_id={client_id}&scope=app&redirect_uri=${redirectUriLocal}"
     /**
      * Same as loginUrlLocal plus process=register before redirect_uri.
      */
     val registerUrlLocal: String
        get() = "${localUrl}sso/authorize?response_type=code&client_id={client_id}&scope=app&process=register&redirect_uri=${redirectUriLocal}"
     val redirectUriLocal: String
        get() = "${localUrl}sso/authorized"

     /**
      * Each register URL differs from its login URL only by the added process=register parameter.
      */
     val registerUrlProd: String = "https://giris.ec.retailer.example/authorize?response_type=code&client_id={client_id}&scope=app&process=register&redirect_uri=https://giris.ec.retailer.example/authorized"
     val registerUrlQa: String = "https://giris.qa.ec.shopapp.example/authorize?response_type=code&client_id={client_id}&scope=app&process=register&redirect_uri=https://giris.qa.ec.shopapp.example/authorized"
     val registerUrlTest: String = "https://giris.test.ec.shopapp.example/authorize?response_type=code&client_id={client_id}&scope=app&process=register&redirect_uri=https://giris.test.ec.shopapp.example/authorized"

     val encodedBlobD: String = "aF4RZ2f07iiol2S1TixnvWJI5f5mNyXarOcqb72UcqblMM8p1_s_l_WYwSo5qFRWGB27c2TCNZOoDnv4_p_l_gtzzUokYc35jC3JXx9V5UMl4BxIOZDn1jNqeYrAADJQkJuzEV7b"

     val encodedBlobE: String = "WuFB0K0TjCvuaZ9iLos1_s_l_CkklzVD5s6PH4NkoaqbQHdX_p_l_aI_p_l_2nYgmqpSfNuedCPqUn05LsF2K2S_p_l_zHsi14i8J2H1a_p_l_5SF0Vpkyx9gycxAOBKp4EU_s_l_GnWXIKYIueZmUTeOrDpTc5t2ykZi_p_l_3F5BZP0A_e_q__e_q_"

     val encodedBlobF: String = "kNyCwU60npXheuOqkhwBWIOi4x1XEoUn7sZlvzIjrvQxlAtzjfNQoQyJoeqc0E330g20Tk6mFE35nqIZAkFan8ds93QraP5hrA7HKISBcljHXnYEedYmSNBO_s_l_qXfH_p_l_ayJ5L1gBpbbujjUC4yx6JJxQ_e_q__e_q_"

     val encodedBlobG: String = "oiC8_s_l_8_p_l_OqcurL2jpwuIpJ48ImpqM9C_s_l_l85Nn03l49jC_s_l_tiX4BR1mZFArGipgwnbfTvKgmOeNafMLNSa0r9Pas1fuhZCaNE79dWPKfxZ6Z2ncZkhskIwyh3iNRdcfJNLqZXaBwZVmOkqn6I0VHFYDlA_e_q__e_q_"

     val encodedBlobH: String = "O_s_l_5iiWJbCGhqwnrFz4jarE1_s_l_8K6dgEF120M78hNMOSSyQAJyfUk8hwyLYKFWKeY0C6ztu_p_l_JnLrYDkqdDp7iGbYL8Z0cWohZWQUlVKR4dMWI2zxiKPtCwruWgM7ftx2A0ceWGLHvQZV2_s_l_0it_s_l_V33WSg_e_q__e_q_"

     val encodedBlobI: String = "H_p_l_e5HuUhrK_p_l_p7SZExjocmGGHrhGaeF8oHhMrnumgW3uEb_p_l_Qah7LAyVo3bayVesqKvMbDMVEK3D1SPDBwtRx6_p_l_JIoZm5T_p_l_LzfZe96ovfopnzjN9cIaVz1zIO1tb21E_p_l_x3b8_p_l__s_l_RBQve749VWEDpiYkFQ_e_q__e_q_"

     val webClientId: String = "YOUR_WEB_CLIENT_ID"

     val buyerAndroidClientId: String = "YOUR_BUYER_ANDROID_CLIENT_ID"

     val buyerHuaweiClientId: String = "YOUR_BUYER_HUAWEI_CLIENT_ID"

     val publicBuyerAndroidClientId: String = "YOUR_PUBLIC_BUYER_ANDROID_CLIENT_ID"

     val publicBuyerHuaweiClientId: String = "YOUR_PUBLIC_BUYER_HUAWEI_CLIENT_ID"

     val courierLocationSocketTest : String = "wss://storeoffice-web.test.ff.shopapp.example/websocket/courier-location"
     val courierLocationSocketQa : String = "wss://storeoffice-web.qa.ff.shopapp.example/websocket/courier-location"
     val courierLocationSocketProd : String = "wss://store.ff.retailer-store.example/websocket/courier-location"
     /** The LOCAL environment's courier socket, from the system property ceptesok.courier.socket. */
     val courierLocationSocketLocal: String
        get() = System.getProperty("ceptesok.courier.socket", localUrl.replaceFirst("http", "ws") + "websocket/courier-location")

    fun getBaseUrl(apiType: ApiType): String = when(apiType){
        // DEV has no hosts of its own and shares the test hosts.
        ApiType.REST -> when(defaultEnvironment){
            Environment.PROD -> restProdUrl
            Environment.TEST, Environment.DEV -> restTestUrl
            Environment.QA -> restQaUrl
            Environment.LOCAL -> localUrl
        }
        ApiType.G2M_REST -> when(defaultEnvironment){
            Environment.PROD -> partnerRestProdUrl
            Environment.TEST, Environment.DEV -> partnerRestTestUrl
            Environment.QA -> partnerRestQaUrl
            // localUrl is normalised to end in "/", so appending "partner/" never produces a
            // missing or doubled slash.
            Environment.LOCAL -> "${localUrl}partner/"
        }
        else -> ""
    }
}
