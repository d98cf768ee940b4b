/*
 * Declares a single Retrofit form POST to version/check that sends the app version as an int field
 * and returns an unexecuted Call.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.VersionCheckResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VersionNetwork {

    @FormUrlEncoded
    @POST("version/check")
    Call<VersionCheckResponse> versionCheck(@Field("app_version") int appVersion);
}
