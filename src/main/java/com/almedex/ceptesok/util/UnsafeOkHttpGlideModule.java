package com.almedex.ceptesok.util;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import unnamed.HttpClient;
import unnamed.HttpClientProvider;
import unnamed.HttpUrlLoader;
import unnamed.ImageLoader;
import unnamed.ImageModule;

public class UnsafeOkHttpGlideModule extends ImageModule {

    @Override
    public void registerComponents(Context context, ImageLoader imageLoader, Registry registry) {
        // Glide image fetches for GlideUrl models go through the client instance returned by
        // HttpClientProvider, not a separate one.
        HttpClient okHttpClient = HttpClientProvider.getInstance().getClient();
        registry.b(GlideUrl.class, InputStream.class, new HttpUrlLoader.Factory(okHttpClient));
    }
}
