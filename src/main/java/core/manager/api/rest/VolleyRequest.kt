/*
 * Adapts an ApiRequest to Volley: the fields set after construction supply the URL, headers, form
 * params, body bytes and content type that Volley reads through the overridden getters. Volley
 * runs parseNetworkResponse on its network thread. That method decodes the bytes, may flatten a
 * nested data object, and deserialises the result into responseType with Gson. deliverResponse
 * then clears the pending entry, tags the response, caches successes and notifies every manager
 * listener. All lateinit fields must be assigned before queueing, or the first getter Volley calls
 * throws.
 */
package core.manager.api.rest

import app.api2.ApiEndpoint
import app.api2.ApiRequest
import app.api2.ApiResponse
import app.config.AppConfig
import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import app.api2.BaseResponse
import com.android.volley.ParseError
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import app.api2.ErrorType
import java.util.HashMap

class VolleyRequest<T : ApiResponse>(
    method: Int,
    requestContext: RequestContext
) : Request<T>(method, "", requestContext) {

    /**
     * The JVM name stops the generated getter from clashing with the getBody override below, which
     * returns this same array.
     */
    @get:JvmName("bodyBytes")
    var body: ByteArray? = null
    lateinit var responseType: Class<T>
    lateinit var request: ApiRequest
    lateinit var endpoint: ApiEndpoint
    lateinit var mQueryString: String
    lateinit var mFormDataParams: HashMap<String, String>
    lateinit var gson: Gson
    var context: RequestContext = requestContext
    var responseListener: Response.Listener<T>? = null

    override fun deliverResponse(response: T) {
        // This cast throws when T is not a BaseResponse; request and endpoint come from the
        // context, not from the lateinit fields.
        val baseResponse = response as BaseResponse
        val request = context.request
        val endpoint = context.endpoint
        val apiManager = context.apiClient.manager

        apiManager.pendingRequests.remove(request)

        baseResponse.request = request
        baseResponse.endpoint = endpoint

        // Error responses are marked as server errors and never cached; a success is stored only
        // when its request declares a cache type.
        if (baseResponse.isError) {
            baseResponse.apiErrorType = ErrorType.SERVER
        } else {
            if (request.cacheType != null) {
                apiManager.cache.store(request, baseResponse)
            }
        }

        for (listener in apiManager.listeners) {
            listener.onApiResponseReceive(
                endpoint,
                baseResponse,
                baseResponse.isSuccess
            )
        }
    }

    override fun getBody(): ByteArray? {
        return this.body
    }

    override fun getBodyContentType(): String {
        return endpoint.contentType.value
    }

    override fun getHeaders(): MutableMap<String, String> {
        return request.headers
    }

    override fun getParams(): MutableMap<String, String> {
        return mFormDataParams
    }

    /**
     * Volley reads the request URL from this override rather than from the empty string given to
     * the superclass.
     */
    override fun getUrl(): String {
        return mQueryString
    }

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<T> {
        val endpoint = this.endpoint

        val json: String
        val key: String?

        try {
            // An empty body becomes "{}" so it still parses into an object.
            json = String(networkResponse.data, AppConfig.defaultCharset).ifEmpty { "{}" }

            try {
                log("API response received $endpoint:\n${JSONObject(json)}")
            } catch (e: Exception) {
                log("API response received $endpoint:\n$json")
            }

            key = AppConfig.dataKey
        } catch (e: Exception) {
            return Response.error(ParseError(e))
        }

        try {
            var finalJson = json

            // With key data, {"msg":"ok","data":{"id":"a"}} becomes {"msg":"ok","id":"a"}; nested
            // fields overwrite top-level ones of the same name, and a non-object value under the
            // key fails the cast and ends as a ParseError.
            if (key != null && key.isNotEmpty()) {
                // Lift the fields of the object stored under the data key to the top level
                val type = object : TypeToken<LinkedTreeMap<String, Any>>() {}.type
                val mapObj = gson.fromJson<LinkedTreeMap<String, Any>>(finalJson, type)
                if (mapObj.containsKey(key) && mapObj[key] != null) {
                    val dataObj = mapObj[key] as LinkedTreeMap<String, Any>
                    mapObj.remove(key)
                    mapObj.putAll(dataObj)
                }
                finalJson = gson.toJson(mapObj)
            }

            val result = gson.fromJson<T>(finalJson, responseType)
            // Stores the flattened JSON text, not the raw network body.
            result.responseString = finalJson

            // Cache headers from the HTTP response become the Volley cache entry.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (e: Exception) {
            return Response.error(ParseError(e))
        }
    }


    private fun log(message: String) {
        Log.d("VolleyRequest", message)
    }
}
