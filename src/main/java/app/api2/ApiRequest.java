/*
 * Serves as the common request object that ApiManager sends. Gson writes the subclass's declared
 * fields as the JSON body. Fields marked transient are skipped, so the sending options kept here
 * never reach the server. The endpoint is looked up once from the runtime class and then cached.
 * The URL and the response class are both taken from that endpoint, so a subclass without a
 * matching ApiEndpoint cannot build either.
 */
package app.api2;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import app.config.AppConfig;

/**
 * Base of every API request. A subclass declares the fields it sends (see {@link ApiParam});
 * ApiManager reads them reflectively and skips the transient fields below, which only steer how
 * the request is sent and how its answer is shown. The endpoint comes from the class: the
 * ApiEndpoint whose requestClass is this class.
 */
public class ApiRequest {

    /**
     * Returned as is by getHeaders, so callers add headers by putting them into this map.
     */
    private transient HashMap<String, String> headers = new HashMap<>();
    /**
     * Null until set; a null value leaves the fetch policy to the code that sends the request.
     */
    private transient FetchPolicy cacheType;
    /**
     * The defaults for cache duration and timeout are read from AppConfig when each request is
     * constructed.
     */
    private transient CacheDuration cacheDuration = AppConfig.INSTANCE.getDefaultMode();
    /**
     * Stays null until the first addCustomQueryParam call or a setCustomQueryParams call.
     */
    private transient HashMap<String, String> customQueryParams;
    private transient int timeoutDuration = AppConfig.INSTANCE.getTimeoutMillis();
    /** Only this listener (page, manager or ApiListener) gets the answer; null means all. */
    private transient Object receiver;
    private transient boolean showProgressAllowed;
    private transient boolean autoGoBackAllowedWhenErrorReceived;
    private transient boolean showAutoServerSuccessMessageAllowed;
    /**
     * The only flag that is on by default, so server error messages are shown unless a caller
     * turns them off.
     */
    private transient boolean showAutoServerErrorMessageAllowed = true;
    private transient boolean showAutoErrorMessageInSnackBar;
    /**
     * A transient cache for getApiEndpoint, filled on the first call.
     */
    private transient ApiEndpoint apiEndpoint;

    @NonNull
    public ApiEndpoint getApiEndpoint() {
        // The lookup runs once per instance; later calls return the cached endpoint.
        if (apiEndpoint == null) {
            apiEndpoint = ApiEndpoint.Companion.forRequest(getClass());
        }
        return apiEndpoint;
    }

    /** Base URL of the endpoint's backend plus its path; path placeholders are still in. */
    @NonNull
    public String getUrl() {
        ApiEndpoint endpoint = getApiEndpoint();
        String base = AppConfig.INSTANCE.getBaseUrl(endpoint.resolveApiType());
        String path = endpoint.getPath();
        // Only a doubled slash is trimmed: base "api/" and path "/items" give "api/items". Any
        // other pair is joined unchanged.
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }

    @NonNull
    public Class<? extends BaseResponse> getResponseClass() {
        return getApiEndpoint().getResponseClass();
    }

    public String toJson() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(this);
    }

    @NonNull
    @Override
    public String toString() {
        // toString gives the same JSON as toJson, so logging a request shows the body it would
        // send.
        return toJson();
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public FetchPolicy getCacheType() {
        return cacheType;
    }

    public void setCacheType(FetchPolicy cacheType) {
        this.cacheType = cacheType;
    }

    public CacheDuration getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(CacheDuration cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    /**
     * May return null when no custom query parameter has been set.
     */
    public HashMap<String, String> getCustomQueryParams() {
        return customQueryParams;
    }

    /**
     * Creates the map on first use; a repeated key replaces its earlier value.
     */
    public void addCustomQueryParam(String key, String value) {
        if (customQueryParams == null) {
            customQueryParams = new HashMap<>();
        }
        customQueryParams.put(key, value);
    }

    /**
     * Replaces any parameters added before, and accepts null.
     */
    public void setCustomQueryParams(HashMap<String, String> customQueryParams) {
        this.customQueryParams = customQueryParams;
    }

    public int getTimeoutDuration() {
        return timeoutDuration;
    }

    public void setTimeoutDuration(int timeoutDuration) {
        this.timeoutDuration = timeoutDuration;
    }

    public Object getReceiver() {
        return receiver;
    }

    public void setReceiver(Object receiver) {
        this.receiver = receiver;
    }

    // Callers use both the isX and the getX spelling of the flags below.
    public boolean isShowProgressAllowed() {
        return showProgressAllowed;
    }

    public boolean getShowProgressAllowed() {
        return showProgressAllowed;
    }

    public void setShowProgressAllowed(boolean showProgressAllowed) {
        this.showProgressAllowed = showProgressAllowed;
    }

    public boolean isAutoGoBackAllowedWhenErrorReceived() {
        return autoGoBackAllowedWhenErrorReceived;
    }

    public boolean getAutoGoBackAllowedWhenErrorReceived() {
        return autoGoBackAllowedWhenErrorReceived;
    }

    public void setAutoGoBackAllowedWhenErrorReceived(boolean allowed) {
        this.autoGoBackAllowedWhenErrorReceived = allowed;
    }

    public boolean isShowAutoServerSuccessMessageAllowed() {
        return showAutoServerSuccessMessageAllowed;
    }

    public boolean getShowAutoServerSuccessMessageAllowed() {
        return showAutoServerSuccessMessageAllowed;
    }

    public void setShowAutoServerSuccessMessageAllowed(boolean allowed) {
        this.showAutoServerSuccessMessageAllowed = allowed;
    }

    public boolean isShowAutoServerErrorMessageAllowed() {
        return showAutoServerErrorMessageAllowed;
    }

    public boolean getShowAutoServerErrorMessageAllowed() {
        return showAutoServerErrorMessageAllowed;
    }

    public void setShowAutoServerErrorMessageAllowed(boolean allowed) {
        this.showAutoServerErrorMessageAllowed = allowed;
    }

    public boolean isShowAutoErrorMessageInSnackBar() {
        return showAutoErrorMessageInSnackBar;
    }

    public boolean getShowAutoErrorMessageInSnackBar() {
        return showAutoErrorMessageInSnackBar;
    }

    public void setShowAutoErrorMessageInSnackBar(boolean inSnackBar) {
        this.showAutoErrorMessageInSnackBar = inSnackBar;
    }
}
