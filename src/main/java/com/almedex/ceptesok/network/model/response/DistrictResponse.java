/*
 * Response whose payload lists districts under the districts key. DistrictPayload is a non-static
 * inner class.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.DistrictModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DistrictResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public DistrictPayload payload;

    public class DistrictPayload {
        @SerializedName(value = "districts")
        public List<DistrictModel> districts;
    }
}
