package com.almedex.ceptesok.network;

import com.almedex.ceptesok.base.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client of the old screens (Retrofit and Glide share it). Each request carries
 * the session token, when there is one, as a bearer token.
 */
public class HttpClientProvider {

    private static HttpClientProvider instance;
    private final OkHttpClient client;

    private HttpClientProvider() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = App.getInstance() != null ? App.getAccessToken() : null;
                    if (token != null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    public static synchronized HttpClientProvider getInstance() {
        if (instance == null) instance = new HttpClientProvider();
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
