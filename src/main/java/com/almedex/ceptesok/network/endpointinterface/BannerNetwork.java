package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.BannerResponse;
import com.almedex.ceptesok.network.model.response.CampaignPopupResponse;
import com.almedex.ceptesok.network.model.response.CustomListResponse;
import com.almedex.ceptesok.network.model.response.DeeplinkResponse;
import com.almedex.ceptesok.network.model.response.ProductFilterListResponse;
import com.almedex.ceptesok.network.model.response.ProductListResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Banner type 7 and campaign 7 are hard-coded in several separate paths. Changing one of them
 * leaves the others unchanged.
 */
public interface BannerNetwork
{
	// Anasayfa bannerlarının listelendiği endpoint
	@GET("banners/{bannerType}")
	Call<BannerResponse> getBannerByType(@Path("bannerType") int bannerType);

	// Anasayfa swipe için kampanyaları barındıran listeyi döndürür
	@GET("products/campaign")
	Call<ProductListResponse> getSwipeProducts(@Query("campaign_status") String campaignStatus);

	// Anasayfa header için promosyonları barındıran usteki listeyi döndürür
	@GET("banners/7")
	Call<BannerResponse> getHeaderBanner();

	// Kategorilerin altına eklenmesi icin ürün listesi getiren endpoint.
	@GET("customlists")
	Call<CustomListResponse> getCustomList();

	// Kampanya popup bilgileri
	@GET("campaigns/popup")
	Call<CampaignPopupResponse> getCampaignPopup();

	// Kampanya ürünleri (ilk iki ürün)
	@GET("products/campaign/7?limit=2&campaign_status=2")
	Call<ProductListResponse> getCampaignProducts();

	// Sepet için kampanya ürünleri
	@GET("products/campaign/7")
	Call<ProductListResponse> getCampaignProductsForBasket();

	// deep linkler
	@GET("deeplink")
	Call<DeeplinkResponse> getDeeplink(@Query("slug") String slug);

	/// /////////////////// CUSTOM LIST //////////////////////////
	@GET
	Call<ProductListResponse> getShowCaseProductList(@Url String url, @QueryMap Map<String, String> options, @Query("brand[]") List<String> brands);

	/**
	 * The caller supplies the URL. A relative one is resolved against the base URL, and an
	 * absolute one replaces it. Options become query parameters.
	 */
	@GET
	Call<ProductFilterListResponse> getProductBannerFilter(@Url String url, @QueryMap Map<String, String> options);
}
