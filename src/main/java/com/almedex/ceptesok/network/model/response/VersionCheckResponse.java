/*
 * Models the version check reply, whose payload holds one status code that SplashActivity turns
 * into a VersionCodeEnum to choose the next screen.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class VersionCheckResponse extends BaseResponse {
    @SerializedName(value = "payload")
    public VersionPayload payload;

    public class VersionPayload {
        @SerializedName(value = "status")
        public Integer status;
    }
}
