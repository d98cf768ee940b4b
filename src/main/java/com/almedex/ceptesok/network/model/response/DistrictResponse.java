package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.DistrictModel;

import java.util.List;

import unnamed.JsonName;

public class DistrictResponse extends BaseResponse {

    @JsonName(value = "payload")
    public DistrictPayload payload;

    /**
     * Holds the district list read from "districts" inside "payload".
     */
    public class DistrictPayload {
        @JsonName(value = "districts")
        public List<DistrictModel> districts;
    }
}
