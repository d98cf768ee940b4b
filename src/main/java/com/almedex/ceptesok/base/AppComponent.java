package com.almedex.ceptesok.base;

import retrofit2.Retrofit;

/** What App.getAppComponent() offers: the shared Retrofit instance. */
public interface AppComponent {
    Retrofit getRetrofit();
}
