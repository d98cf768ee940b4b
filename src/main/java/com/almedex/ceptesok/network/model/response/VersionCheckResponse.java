package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;

import unnamed.JsonKey;

public class VersionCheckResponse extends BaseResponse {
    @JsonKey(value = "payload")
    public VersionPayload payload;

    /**
     * Non-static inner class. Status is boxed, so a missing key leaves it null rather than 0.
     */
    public class VersionPayload {
        @JsonKey(value = "status")
        public Integer status;
    }
}
