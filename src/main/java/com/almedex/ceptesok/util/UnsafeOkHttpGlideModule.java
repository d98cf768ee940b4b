/*
 * When Glide sets up, this replaces its loader for GlideUrl to InputStream with one backed by the
 * app's shared OkHttpClient from HttpClientProvider. Image downloads then go through that client
 * and its settings.
 */
package com.almedex.ceptesok.util;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import com.almedex.ceptesok.network.HttpClientProvider;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;

public class UnsafeOkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide imageLoader, Registry registry) {
        OkHttpClient okHttpClient = HttpClientProvider.getInstance().getClient();
        // replace drops every loader already registered for this pair instead of appending, so no
        // other loader can serve these URLs.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
