/*
 * Response whose payload holds the list of cities under the cities key.
 */
package com.almedex.ceptesok.network.model.response;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.CityModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CitiesResponse extends BaseResponse {

    @SerializedName(value = "payload")
    public CityPayload payload;

    /**
     * CityPayload is a non-static inner class, so each instance belongs to an enclosing response.
     */
    public class CityPayload {
        @SerializedName(value = "cities")
        public List<CityModel> cities;
    }
}
