/*
 * Builds HTTP requests for an ApiEndpoint and sends them with an OkHttp client. send joins the
 * base URL with the endpoint path and appends the query parameters. It then picks a body by HTTP
 * method, adds the endpoint headers, a correlation ID and the Authorization token, logs the
 * request and enqueues it to run asynchronously. The reply reaches the caller's ResponseListener
 * through ResponseCallback, which also stores the correlation ID in the static field that later
 * follow-up requests read.
 */
package app.api;

import com.mirovia.turkiye.MasterPass;
import com.mirovia.turkiye.mp.Loggable;

import java.net.URI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RequestSender {
    public final OkHttpClient httpClient;
    public static final MediaType jsonMediaType = MediaType.Companion.get("application/json; charset=utf-8");
    /**
     * Static, so every RequestSender shares it. ResponseCallback clears it on each response and
     * sets it from 202 replies and from verify-flow 200 replies.
     */
    public static String correlationId;

    public RequestSender() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        MasterPass.Companion companion = MasterPass.Companion;
        companion.getClass();
        // Body logging is on only when logVerbose is exactly TRUE; null or false turns it off. The
        // level is fixed when this sender is constructed.
        interceptor.level(Intrinsics.areEqual(MasterPass.logVerbose, Boolean.TRUE) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Keeps the token out of the HTTP log even at BODY level.
        interceptor.redactHeader("Authorization");
        TimeUnit unit = TimeUnit.SECONDS;
        // Connecting, writing, reading and the whole call are each capped at 20 seconds; a timeout
        // ends in ResponseCallback.onFailure.
        this.httpClient = (new OkHttpClient.Builder())
                .connectTimeout(20L, unit)
                .writeTimeout(20L, unit)
                .readTimeout(20L, unit)
                .callTimeout(20L, unit)
                .addInterceptor(interceptor)
                .build();
    }

    public final void send(ApiEndpoint requestType, HashMap queryParams, String requestBody, ResponseListener listener) {
        try {
            Intrinsics.checkNotNullParameter(requestType, "requestType");
            MasterPass.Companion companion = MasterPass.Companion;
            companion.getClass();
            String url = MasterPass.baseUrl + requestType.path.value;
            // A URL that contains "verify", in any case, makes the callback also keep the
            // correlation ID from a plain 200 reply.
            boolean verifyFlow = StringsKt.contains(url, "verify", true);

            Loggable.INSTANCE.pushLog("HTTP Method: " + requestType.method);
            if (queryParams != null) {
                Iterator iterator = queryParams.entrySet().iterator();

                // Parameters are appended in HashMap iteration order, which is unspecified. Keys and
                // values are form-encoded, so & or = in a value stays part of that value.
                while (iterator.hasNext()) {
                    Map.Entry param = (Map.Entry) iterator.next();
                    String query = URLEncoder.encode((String) param.getKey(), "UTF-8") + "=" + URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8");
                    Intrinsics.checkNotNullParameter(query, "appendQuery");
                    URI uri = new URI(url);
                    String existingQuery = uri.getRawQuery();
                    if (existingQuery != null) {
                        query = existingQuery + "&" + query;
                    }
                    // Each pass parses the URL again and rebuilds it from scheme, authority and
                    // path, so the existing query and fragment survive. For example, path /p
                    // already holding a=1 becomes /p?a=1&b=2 when b=2 is added.
                    url = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, null).toString() + "?" + query + (uri.getRawFragment() != null ? "#" + uri.getRawFragment() : "");
                    Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                }
            }

            Loggable.INSTANCE.pushLog("URL: " + url);
            Request.Builder builder = (new Request.Builder()).url(url);
            HttpMethod method = requestType.method;
            if (method == HttpMethod.GET) {
                // GET carries no body. Every other method gets one, and a null requestBody becomes
                // an empty body with no media type.
                builder.method(method.value, null);
            } else {
                builder.method(method.value, requestBody != null ? RequestBody.Companion.create(requestBody, jsonMediaType) : RequestBody.Companion.create(new byte[0], null));
            }

            Iterator headIterator = requestType.headers.entrySet().iterator();

            while (headIterator.hasNext()) {
                Map.Entry header = (Map.Entry) headIterator.next();
                String value = (String) header.getValue();
                // Endpoint headers with a null value are skipped.
                if (value != null) {
                    builder.addHeader((String) header.getKey(), value);
                }
            }

            String currentCorrelationId = correlationId;
            // The correlation ID is sent only on the two follow-up endpoints, and only after an
            // earlier reply has set it.
            if (currentCorrelationId != null && (requestType == ApiEndpoint.FOLLOW_UP_STEP || requestType == ApiEndpoint.FOLLOW_UP_ACTION)) {
                builder.addHeader("x-correlation-id", currentCorrelationId);
            }

            companion.getClass();
            builder.addHeader("Authorization", MasterPass.tokenAuthorization);
            Loggable loggable = Loggable.INSTANCE;
            // Builds a throwaway request only to log its headers with Authorization removed; the
            // real request is built again below.
            loggable.pushLog("Request Headers: " + builder.build().headers().newBuilder().removeAll("Authorization").build());
            loggable.pushLog("Request Body: " + requestBody);
            loggable.pushLog("Sending request...");

            Call call = this.httpClient.newCall(builder.build());
            ResponseCallback callback = new ResponseCallback(listener, verifyFlow);
            // Returns at once, and the callback runs later on an OkHttp dispatcher thread.
            call.enqueue(callback);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (such as URISyntaxException) on without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
