/*
 * Declares Retrofit calls for the category tree, a category's products and that category's
 * filters. Both per-category calls put the id into the path and spread the options map into query
 * parameters. getProductList also repeats brand[] once per list entry, so a list of two brands
 * yields two brand[] parameters.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.CategoriesListResponse;
import com.almedex.ceptesok.network.model.response.ProductFilterListResponse;
import com.almedex.ceptesok.network.model.response.ProductListResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CategoriesNetwork
{
	// Kategoriler tüm listeli endpoint
	@GET("categories")
	Call<CategoriesListResponse> getCategoriesList();

	// Kategorilerin seçilmeisine göre ürün listesinin alindigi endpoint
	@GET("categories/{categoryId}/products")
	Call<ProductListResponse> getProductList(@Path("categoryId") int categoryId, @QueryMap Map<String, String> options, @Query ("brand[]") List<String> brands);

	// Kategorilerin seçilmeisine göre ürün filter listesinin alindigi endpoint,
	@GET("categories/{categoryId}/filters")
	Call<ProductFilterListResponse>getProductFilter(@Path("categoryId") int categoryId, @QueryMap Map<String, String> options);
}
