/*
 * Declares one Retrofit GET on products that sends its single string argument as the campaignType
 * query parameter.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.TestResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TestInterface
{
	@GET("products")
	Call<TestResponse> getUser(@Query("campaignType") String status);
}
