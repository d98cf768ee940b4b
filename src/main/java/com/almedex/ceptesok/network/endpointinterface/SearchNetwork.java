/*
 * Declares one Retrofit call that searches products by text. The text goes URL-encoded into the
 * path, and each options entry becomes a query parameter.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.ProductListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SearchNetwork
{
     // Arama metnine göre ürün listesi
     @GET("search/{searchText}/products")
     Call<ProductListResponse> getProductList(@Path("searchText") String searchText, @QueryMap Map<String, String> options);

}
