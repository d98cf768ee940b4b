package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.almedex.ceptesok.network.model.response.OrderDetailResponse;
import com.almedex.ceptesok.network.model.response.PrepareSaleResponse;
import com.almedex.ceptesok.network.model.response.PromotionCodeResponse;
import com.almedex.ceptesok.network.model.response.SelectSlotResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Quantities are sent as doubles, so fractional amounts reach the server unrounded. Add, update
 * and delete each return the whole BasketResponse. The promotion calls return only
 * PromotionCodeResponse, and removal takes no argument.
 */
public interface BasketNetwork
{
	// Basketteki tüm ürünleri listelemek için istek atıldıgı endpoint
	@GET("basket")
	Call<BasketResponse> getBasket();

	// Basket ürün siparişi onayında kullanılacak ( adres, müsait zaman dilimleri )
	@GET("prepare-sale")
	Call<PrepareSaleResponse> getPrepareSale();

	// Basket ürün siparişi onayında verilmiş olan zaman slotunu düzenlemek için
	@FormUrlEncoded
	@POST("sale/slot")
	Call<SelectSlotResponse> selectSlot(@Field("id") int id, @Field("sale_id") int saleId);

	// Sipariş detayını getirir
	@GET("sale/{sale_id}")
	Call<OrderDetailResponse> getOrderDetail(@Path("sale_id") int saleId);

	// Basket endpoint çağırılarak ürün adedi değişimi yapılır
	@FormUrlEncoded
	@POST("basket/quantity")
	Call<BasketResponse> updateProductInBasket(@Field("id") int id, @Field("quantity") double quantity);

	// Basket endpoint çağırılarak ürün basket id'si ile basketten silinir
	@DELETE("basket/{product_id}")
	Call<BasketResponse> deleteProductById(@Path("product_id") int productId);

	// Basket endpoint çağırılarak ürün basket'e eklenir
	@FormUrlEncoded
	@POST("basket")
	Call<BasketResponse> addProductToBasket(
			@Field("product_id") int productId,
			@Field("product_serial_id") int proSerialId,
			@Field("quantity") double quantity,
			@Field("quantity_type") int quantityType);

	// Basket endpoint çağırılarak promosyon kodu eklenir
	@FormUrlEncoded
	@POST("basket/promotion/add")
	Call<PromotionCodeResponse> setPromotionCode(
			@Field("promotion_code") String promotionCode);

	// Basket endpoint çağırılarak promosyon kodu kaldırılır
	@DELETE("basket/promotion/remove")
	Call<PromotionCodeResponse> removePromotionCode();
}
