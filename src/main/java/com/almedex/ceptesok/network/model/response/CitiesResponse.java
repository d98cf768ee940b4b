package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.CityModel;

import java.util.List;

import unnamed.JsonName;

public class CitiesResponse extends BaseResponse {

    @JsonName(value = "payload")
    public CityPayload payload;

    /**
     * Holds the city list read from "cities" inside "payload".
     */
    public class CityPayload {
        @JsonName(value = "cities")
        public List<CityModel> cities;
    }
}
