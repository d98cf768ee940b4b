/*
 * Holds access, refresh and token-type strings, which Gson fills from the snake_case JSON keys
 * named in each SerializedName.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

import com.google.gson.annotations.SerializedName

class LoginAndRefreshTokenResponse : BaseResponse() {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null
}
