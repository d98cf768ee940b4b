/*
 * Declares Retrofit GET calls for all cities and for the districts of one city. A district lookup
 * needs a city id, such as one taken from the city list, as its path segment.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.CitiesResponse;
import com.almedex.ceptesok.network.model.response.DistrictResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ParametersNetwork
{
     // Bütün şehirler listesi
     @GET("parameters/cities")
     Call<CitiesResponse> getCitiesList();

     // Şehre göre ilçeler listesi
     @GET("parameters/districts/{cityId}")
     Call<DistrictResponse> getDistrictByCityIdList(@Path("cityId") int cityId);
}
