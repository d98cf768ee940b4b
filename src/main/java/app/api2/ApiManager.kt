/*
 * ApiManager is a lazily built singleton that sends API requests and passes every result to
 * registered listeners. sendRequest records the request as pending and attaches headers: a fixed
 * set plus a session bearer token for G2M_REST endpoints, or the whole custom header map
 * otherwise. It then runs GraphQL requests as coroutine jobs on GraphQLApiClient, and queues REST
 * requests on Volley after sorting the request's fields by reflection into body, form, query and
 * path parts. Failures come back through handleErrorResponse, which may answer from ResponseCache
 * before it builds an error response. getInstance must run first, because every field is lateinit.
 */
package app.api2

import android.content.Context
import app.manager.InitConfigManager
import app.cart.G2MSession
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.Volley
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import app.config.AppConfig
import core.manager.api.rest.VolleyRequest
import app.graphql.GraphQLApiClient
import app.graphql.GraphQLApiRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.api2.BaseResponse
import okhttp3.OkHttpClient
import core.manager.api.rest.VolleyHttpStack
import core.manager.api.rest.VolleyManager
import core.manager.api.rest.VolleyResponseHandler
import security.Encryptor
import app.repository.PreferencesStore
import app.checkout.LoginManager as PublicTokenGenerator
import java.lang.reflect.Modifier
import java.net.URLEncoder

/**
 * All fields are set only inside getInstance, so an ApiManager built straight from the constructor
 * throws on the first field it touches.
 */
class ApiManager {
    lateinit var context: Context
    lateinit var gson: Gson
    /**
     * Receives every delivered response, success or error, in list order.
     */
    lateinit var listeners: ArrayList<ApiListener>
    /**
     * sendRequest adds each request here and handleErrorResponse removes it.
     */
    lateinit var pendingRequests: ArrayList<ApiRequest>
    /**
     * Only requests whose ApiErrorType is retryable are collected here. This class adds to the
     * list but never reads it.
     */
    lateinit var retryRequests: ArrayList<ApiRequest>
    /**
     * Copied whole into non-G2M_REST requests. For G2M_REST only X-App-Version, X-Platform and the
     * authorization header are read from it.
     */
    lateinit var customHeaders: HashMap<String, String>
    lateinit var cache: ResponseCache
    lateinit var volleyManager: VolleyManager
    lateinit var graphQlManager: GraphQLApiClient

    /**
     * Only the first call's context is kept. Later calls return the stored instance and ignore
     * their argument.
     */
    companion object Provider {
        @JvmField
        var instance: ApiManager? = null

        fun getInstance(context: Context): ApiManager {
            if (instance == null) {
                val manager = ApiManager()
                manager.context = context
                // HTML escaping is off, so characters such as <, > and & stay literal in the JSON
                // that is logged, cached or sent.
                manager.gson = GsonBuilder().disableHtmlEscaping().create()
                manager.listeners = arrayListOf()
                manager.retryRequests = arrayListOf()
                manager.pendingRequests = arrayListOf()
                manager.customHeaders = hashMapOf()
                val cache = ResponseCache()
                cache.gson = GsonBuilder().disableHtmlEscaping().create()
                // Persistent cache entries live in this app-private file, keyed by the decimal
                // string of a request hash (see getCachedResponse).
                cache.preferences = context.getSharedPreferences("api_cache", Context.MODE_PRIVATE)
                cache.memoryCache = HashMap()
                // The Encryptor singleton is created here if absent and shared with any other user
                // of Encryptor.instance.
                if (Encryptor.instance == null) {
                    Encryptor.instance = Encryptor(context)
                }
                cache.encryptor = Encryptor.instance!!
                manager.cache = cache
                // Volley and GraphQL clients both get this manager, so they can report back
                // through handleRequestFailure or deliverResponse.
                manager.volleyManager = VolleyManager(context, manager)
                val graphQlManager = GraphQLApiClient(context, manager)
                val okHttpClient = OkHttpClient.Builder().build()
                // The built Apollo client is not kept.
                ApolloClient.Builder()
                    .serverUrl(AppConfig.getBaseUrl(ApiType.GRAPHQL))
                    .okHttpClient(okHttpClient)
                    .build()
                // Maps each endpoint to the jobs launched for it. sendRequest fills it.
                graphQlManager.jobs = HashMap()
                manager.graphQlManager = graphQlManager
                instance = manager
            }
            return instance!!
        }
    }

    fun addHeader(key: String, value: String) {
        customHeaders[key] = value
    }

    fun removeHeader(key: String) {
        customHeaders.remove(key)
    }

    /** Same as [addHeader]; App and PreferencesStore use this name. */
    fun putHeader(key: String, value: String) = addHeader(key, value)

    /** Same as [updateAuthorizationHeader]; the login code uses this name. */
    fun setAuthorizationHeader(tokenType: String?, token: String?) = updateAuthorizationHeader(tokenType, token)

    /** Same as [handleErrorResponse]; pages and the request clients use this name. */
    fun handleRequestFailure(endpoint: ApiEndpoint, request: ApiRequest, statusCode: StatusCode,
                             apiErrorType: ApiErrorType, errorBody: String?) =
        handleErrorResponse(endpoint, request, statusCode, apiErrorType, errorBody)

    /**
     * A null token removes the header. A null type sets the bare token. Otherwise the two are
     * joined, e.g. ("Bearer", "abc") gives "Bearer abc".
     */
    fun updateAuthorizationHeader(tokenType: String?, token: String?) {
        if (token == null) {
            removeHeader(AppConfig.authorizationHeader)
        } else if (tokenType == null) {
            addHeader(AppConfig.authorizationHeader, token)
        } else {
            addHeader(AppConfig.authorizationHeader, "$tokenType $token")
        }
    }

    /**
     * Headers are attached first, then Content-Type, then the request is dispatched by
     * resolveApiType(). Types other than GRAPHQL, REST and G2M_REST get headers but are never
     * sent.
     */
    fun sendRequest(request: ApiRequest) {
        pendingRequests.add(request)
        val apiEndpoint = request.apiEndpoint
        val apiType = apiEndpoint.resolveApiType()
        if (apiType == ApiType.G2M_REST) {
            // Each header falls back to a default when its custom header is unset; X-Service-Type
            // is always MARKET.
            request.headers["X-App-Version"] = customHeaders["X-App-Version"] ?: ""
            request.headers["X-Platform"] = customHeaders["X-Platform"] ?: "ANDROID"
            request.headers["X-Service-Type"] = "MARKET"

            // Only a null stored id falls back to the init config default, then to an empty
            // string. A stored empty string is sent as is.
            var storeId: String? = PreferencesStore.getInstance(context).getString("G2M_STORE_ID")
            if (storeId == null) {
                storeId = InitConfigManager.getInstance().initConfig?.defaultStoreId ?: ""
            }
            request.headers["X-Store-Id"] = storeId

            // The public token endpoint gets no Authorization header from this block, so it can be
            // called before any token exists.
            if (apiEndpoint != ApiEndpoint.G2M_PUBLIC_TOKEN) {
                if (G2MSession.instance == null) {
                    G2MSession.instance = G2MSession()
                }
                val session = G2MSession.instance!!
                var token = session.accessToken
                // The session counts as logged in only when both access and refresh tokens are
                // set. With an access token but no refresh token, the guest token is sent instead.
                val loginState = if (token != null && session.refreshToken != null) {
                    G2MSession.LoginState.LOGGED_IN
                } else {
                    G2MSession.LoginState.GUEST
                }
                if (loginState == G2MSession.LoginState.GUEST) {
                    token = session.guestToken
                }
                // An empty or missing token falls back to the custom authorization header
                // unchanged, then to a public opaque token built from
                // PublicTokenGenerator.getClientScope.
                request.headers["Authorization"] = if (!token.isNullOrEmpty()) {
                    "Bearer $token"
                } else {
                    customHeaders[AppConfig.authorizationHeader]
                        ?: "Bearer public-opaque-access-token-${PublicTokenGenerator.getClientScope(context)}"
                }
            }
        } else {
            // A custom header overwrites any header of the same name already on the request.
            for (i in customHeaders) {
                request.headers[i.key] = i.value
            }
        }

        // Set after the custom headers, so the endpoint's content type always wins over a custom
        // Content-Type.
        request.headers["Content-Type"] = apiEndpoint.contentType.value
        logRequest(request)

        when (apiType) {
            ApiType.GRAPHQL -> {
                // GraphQL endpoints must be sent as GraphQLApiRequest, or this cast throws
                // ClassCastException.
                val graphQlRequest = request as GraphQLApiRequest
                val endpoint = graphQlRequest.apiEndpoint
                var job: Job? = null
                // LAZY start lets the job be assigned and registered before its body runs. execute
                // therefore receives a non-null handle to its own job.
                job = GlobalScope.launch(start = CoroutineStart.LAZY) {
                    graphQlManager.execute(endpoint, graphQlRequest, job)
                }
                // The job is listed under its endpoint before it starts, so it can be found in
                // jobs while it runs.
                if (!graphQlManager.jobs.containsKey(endpoint)) {
                    graphQlManager.jobs[endpoint] = ArrayList()
                }
                graphQlManager.jobs[endpoint]!!.add(job!!)
                job.start()
            }
            ApiType.REST, ApiType.G2M_REST -> {
                val endpoint = request.apiEndpoint
                val responseHandler = VolleyResponseHandler(volleyManager, endpoint, request)
                val errorHandler = VolleyResponseHandler(volleyManager, endpoint, request)
                val apiRequest = VolleyRequest<BaseResponse>(request.apiEndpoint.methodType, errorHandler)
                apiRequest.request = request
                apiRequest.gson = GsonBuilder().disableHtmlEscaping().create()
                apiRequest.endpoint = request.apiEndpoint
                @Suppress("UNCHECKED_CAST")
                apiRequest.responseType = apiRequest.endpoint.responseClass as Class<BaseResponse>
                apiRequest.responseListener = responseHandler
                apiRequest.setTag(request.apiEndpoint)
                // The request's own timeout is used with zero retries, so Volley never resends on
                // its own.
                apiRequest.setRetryPolicy(DefaultRetryPolicy(request.timeoutDuration, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                // Volley's HTTP cache is off. Cached answers come only from ResponseCache through
                // getCachedResponse.
                apiRequest.setShouldCache(false)
                val contentHeaders = HashMap<String, Any?>()
                val formDataParams = HashMap<String, String>()
                val formUrlEncodedParams = HashMap<String, String>()
                val queryParams = HashMap<String, String>()
                val pathParams = HashMap<String, String>()

                // Sorts the request's fields by the body type they are sent as.
                var clazz: Class<*>? = request::class.java
                // The walk climbs superclasses up to Object, so inherited fields are sent too. If
                // a subclass and a superclass use the same key, the superclass value is written
                // last and wins.
                while (clazz != null && clazz != Object::class.java) {
                    val fields = clazz.declaredFields
                    for (field in fields) {
                        field.isAccessible = true
                        // Static and transient fields are skipped. Null values are skipped below,
                        // so null fields never appear in any part of the request.
                        if (Modifier.isTransient(field.modifiers) || Modifier.isStatic(field.modifiers)) {
                            continue
                        }
                        var key = field.name
                        val value: Any? = field.get(request)
                        if (key == "serialVersionUID" || value == null) {
                            continue
                        }
                        // A non-blank SerializedName replaces the field name as the parameter key.
                        val mapping = field.getAnnotation(SerializedName::class.java)
                        if (mapping != null && mapping.value?.isNotBlank() == true) {
                            key = mapping.value
                        }
                        // A field's CustomBody type overrides the global AppConfig.bodyFormat.
                        // MULTIPART, or any other unmatched type, takes the else branch and is not
                        // sent.
                        val bodyFormat = field.getAnnotation(CustomBody::class.java)?.type ?: AppConfig.bodyFormat
                        when (bodyFormat) {
                            BodyType.RAW -> {
                                contentHeaders[key] = value
                            }
                            BodyType.FORM_DATA -> {
                                formDataParams[key] = value.toString()
                            }
                            BodyType.X_WWW_FORM_URL_ENCODED -> {
                                formUrlEncodedParams[key] = value.toString()
                            }
                            BodyType.QUERY_STRING -> {
                                queryParams[key] = value.toString()
                            }
                            BodyType.PATH -> {
                                pathParams[key] = value.toString()
                            }
                            else -> continue
                        }
                    }
                    clazz = clazz.superclass
                }
                // Custom query params are written after the reflected ones and overwrite equal
                // keys.
                for (i in request.customQueryParams ?: hashMapOf()) {
                    queryParams[i.key] = i.value
                }
                var url = request.url
                // Each path param fills its "{key}" placeholder, e.g. url "/items/{id}" with id=5
                // becomes "/items/5". Placeholders with no matching param are left as they are.
                for (i in pathParams) {
                    url = url.replace("{${i.key}}", i.value)
                }
                // mQueryString ends up holding the full URL. "?" goes before the first pair and
                // "&" before the rest, e.g. "/items/5?q=a+b", since URLEncoder turns a space into
                // "+".
                apiRequest.mQueryString = url
                var firstQueryParam = true
                val formDataBody = StringBuilder(apiRequest.mQueryString)
                for (param in queryParams) {
                    try {
                        val key = URLEncoder.encode(param.key, AppConfig.defaultCharset.name())
                        val value = URLEncoder.encode(param.value, AppConfig.defaultCharset.name())
                        if (firstQueryParam) {
                            firstQueryParam = false
                            formDataBody.append("?")
                        } else {
                            formDataBody.append("&")
                        }
                        formDataBody.append("$key=$value")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                apiRequest.mQueryString = formDataBody.toString()
                // Form-data values are copied without URL encoding.
                apiRequest.mFormDataParams = HashMap()
                for (param in formDataParams) {
                    apiRequest.mFormDataParams[param.key] = param.value
                }
                var formUrlDataBody = StringBuilder()
                // Keys and values are URL encoded and a trailing "&" stays, e.g. "a=1&b=2&".
                for (param in formUrlEncodedParams) {
                    formUrlDataBody.append("${URLEncoder.encode(param.key, AppConfig.defaultCharset.name())}=${URLEncoder.encode(param.value, AppConfig.defaultCharset.name())}&")
                }
                // The body is set only when there are url-encoded fields, so an empty map leaves
                // the body untouched.
                if (formUrlEncodedParams.size > 0) {
                    apiRequest.body = formUrlDataBody.toString().toByteArray(AppConfig.defaultCharset)
                }
                // RAW fields become one JSON object, e.g. {"name":"x"}. It replaces the
                // url-encoded body when both kinds are present.
                if (contentHeaders.size > 0) {
                    formUrlDataBody = StringBuilder(apiRequest.gson.toJson(contentHeaders))
                    apiRequest.body = formUrlDataBody.toString().toByteArray(AppConfig.defaultCharset)
                }
                // The queue is built on the first REST request with VolleyHttpStack and reused
                // after that.
                if (volleyManager.requestQueue == null) {
                    val queue = Volley.newRequestQueue(volleyManager.context, VolleyHttpStack())
                    queue.start()
                    volleyManager.requestQueue = queue
                }
                volleyManager.requestQueue!!.add(apiRequest)
            }
            else -> {
            }
        }
    }

    /**
     * Returns a cached response only when the request's cacheType equals the asked policy. The
     * in-memory map is checked first, then SharedPreferences, decrypting there when
     * AppConfig.encryptionEnabled is set. Expired entries are dropped through store(request, null) and
     * give null. Any exception also gives null.
     */
    fun getCachedResponse(request: ApiRequest, cacheType: FetchPolicy): BaseResponse? {
        var response: BaseResponse? = null
        if (request.cacheType != null && request.cacheType == cacheType) {
            val modelClass = request.apiEndpoint.responseClass
            try {
                // The key hashes the endpoint name together with the request's JSON, so requests
                // with equal fields share an entry. Its decimal string is the preferences key.
                val key = "${request.apiEndpoint} ${request.toJson()}".hashCode()
                val entries = cache.memoryCache
                if (entries.containsKey(key)) {
                    val entry = entries[key]!!
                    if (System.currentTimeMillis() >= entry.expiryTime) {
                        cache.store(request, null)
                    } else {
                        response = cache.gson.fromJson(entry.json, modelClass) as BaseResponse?
                    }
                } else {
                    val storedJson = cache.preferences.getString(key.toString(), null)
                    val entry = if (storedJson == null) {
                        null
                    } else {
                        cache.gson.fromJson(
                            if (AppConfig.encryptionEnabled) cache.encryptor.decrypt(storedJson) else storedJson,
                            ResponseCache.CacheEntry::class.java
                        )
                    }
                    if (entry != null) {
                        if (System.currentTimeMillis() >= entry.expiryTime) {
                            cache.store(request, null)
                        } else {
                            // A valid entry found in preferences is copied into memory, so later
                            // lookups skip decryption and parsing.
                            entries[key] = entry
                            response = cache.gson.fromJson(entry.json, modelClass) as BaseResponse?
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return response
    }

    /**
     * Stamps the request and endpoint on the response, then passes the response's own isSuccess to
     * every listener.
     */
    fun deliverResponse(endpoint: ApiEndpoint, request: ApiRequest, response: BaseResponse) {
        response.request = request
        response.endpoint = endpoint
        for (listener in listeners) {
            listener.onApiResponseReceive(endpoint, response, response.isSuccess)
        }
    }

    fun logRequest(request: ApiRequest) {
        val log = StringBuilder("API request sending ${request.apiEndpoint}:\n")
        if (request.apiEndpoint.apiType == ApiType.REST) {
            log.append("  URL: ${request.url}")
            log.append("\n")
        }
        log.append("  Headers: ${gson.toJson(request.headers)}").append("\n").append("  Request: $request")
        if (!request.customQueryParams.isNullOrEmpty()) {
            log.append("\n").append("  Custom Query Params: ${request.customQueryParams}")
        }
    }

    /**
     * Only NETWORK, NO_CONNECTION and TIMEOUT errors on a BRING_IF_ERROR request try the cache. A
     * hit goes out through deliverResponse as a normal response and skips the retry list.
     * Everything else goes to internalHandleErrorResponse.
     */
    fun handleErrorResponse(endpoint: ApiEndpoint, request: ApiRequest, statusCode: StatusCode,
                            apiErrorType: ApiErrorType, errorBody: String?) {
        pendingRequests.remove(request)
        if (apiErrorType == ApiErrorType.NETWORK || apiErrorType == ApiErrorType.NO_CONNECTION || apiErrorType == ApiErrorType.TIMEOUT) {
            if (request.cacheType == FetchPolicy.BRING_IF_ERROR) {
                val cachedResponse = getCachedResponse(request, FetchPolicy.BRING_IF_ERROR)
                if (cachedResponse != null) {
                    "API response received from cache ${request.apiEndpoint}:\n${cachedResponse.toJson()}"
                    deliverResponse(request.apiEndpoint, request, cachedResponse)
                    return
                }
                internalHandleErrorResponse(endpoint, request, statusCode, apiErrorType, errorBody)
            } else {
                internalHandleErrorResponse(endpoint, request, statusCode, apiErrorType, errorBody)
            }
        } else {
            internalHandleErrorResponse(endpoint, request, statusCode, apiErrorType, errorBody)
        }
    }

    /**
     * The error body is parsed as the endpoint's response class. If that fails or there is no
     * body, a fresh instance is made and the raw body is kept in serverErrorMessage. Listeners
     * always receive false as the success flag.
     */
    fun internalHandleErrorResponse(endpoint: ApiEndpoint, request: ApiRequest,
                                    statusCode: StatusCode, apiErrorType: ApiErrorType, errorBody: String?) {
        // Retryable requests are queued even when the error is reported to listeners right after.
        if (apiErrorType.isRetryable) {
            retryRequests.add(request)
        }
        var response: BaseResponse? = null
        if (errorBody != null) {
            try {
                val modelClass = request.apiEndpoint.responseClass
                response = gson.fromJson(errorBody, modelClass)
            } catch (e: Exception) {
                "ApiManager.internalHandleErrorResponse exception: $e"
            }
        }
        if (response == null) {
            // This needs a no-argument constructor on the response class, or newInstance throws.
            response = request.apiEndpoint.responseClass.newInstance() as BaseResponse
            if (errorBody != null) {
                response.serverErrorMessage = errorBody
            }
        }
        response.isSuccess = false
        response.request = request
        response.endpoint = endpoint
        response.apiErrorType = apiErrorType
        response.statusCode = statusCode

        "API error received: $endpoint $errorBody"
        for (listener in listeners) {
            listener.onApiResponseReceive(endpoint, response, false)
        }
    }
}
