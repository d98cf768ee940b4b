package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.request.WishListMultiRequest;
import com.almedex.ceptesok.network.model.request.WishListUpdateRequest;
import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.almedex.ceptesok.network.model.response.DeleteItemFromWishListResponse;
import com.almedex.ceptesok.network.model.response.IsTodayWishlistResponse;
import com.almedex.ceptesok.network.model.response.LikedListResponse;
import com.almedex.ceptesok.network.model.response.WishListDetailResponse;
import com.almedex.ceptesok.network.model.response.WishListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Item calls take a wish item id, and list calls take a wish list id; the two are not
 * interchangeable. The PATCH call sets an existing item's quantity. getWishList takes an Integer,
 * so passing null leaves product_serial_id out of the query. generate-wishlist and
 * has-today-wishlist both reply with BasketResponse.
 */
public interface FavoriteNetwork
{
     // Wishlistteki ürünün miktarını günceller
     @FormUrlEncoded
     @PATCH("wishlists/items/{wishItemId}")
     Call<WishListResponse> addProductToWishList(@Path("wishItemId") int wishItemId, @Field("quantity") double quantity);

     // Wishlistteki ürünü silmek için endpoint
     @DELETE("wishlists/items/{wishItemId}")
     Call<DeleteItemFromWishListResponse> deleteProductFromWishList(@Path("wishItemId") int wishItemId);

     // Wishlist e ürün eklemek için endpoint
     @Headers("Content-Type: application/json")
     @POST("wishlists/items")
     Call<BaseResponse> addProductToWishLists(@Body WishListMultiRequest request);

     // Wishlistteki ürünleri güncellemek için endpoint
     @Headers("Content-Type: application/json")
     @PUT("wishlists/items")
     Call<BaseResponse> updateProductToWishLists(@Body WishListUpdateRequest request);

     // Wishlisti silmek için endpoint
     @DELETE("wishlists/{wishId}")
     Call<WishListResponse> deleteWishList(@Path("wishId") int wishId);

     // Wish listi olusturmak için endpoint
     @FormUrlEncoded
     @POST("wishlists")
     Call<WishListResponse> createWishList(@Field("name") String name);

     // Wishlist tum listeyi getirir
     @GET("wishlists")
     Call<WishListResponse> getWishList(@Query("product_serial_id") Integer productSerialId);

     // Wishlist detayini getirir
     @GET("wishlists/{wishId}")
     Call<WishListDetailResponse> getWishListDetail(@Path("wishId")int wishId);

     // Tum producctlara tek servisten ulasilsn icin
     @GET("wishlists/all-products")
     Call<LikedListResponse> getLikedProducts();

     // Günün yeni products larindan wishlist olusturmak icin
     @GET("generate-wishlist")
     Call<BasketResponse> generateWishListForSameDayProducts();

     // Bugünün bir urunu li sepeti var mi?
     @GET("has-today-wishlist")
     Call<BasketResponse>hasTodayWishList();

     // Bugünün wishlisti mi?
     @GET("is-today-wishlist")
     Call<IsTodayWishlistResponse> isTodayWishList();

     /**
      * Sends no body. Only the wish list id in the path selects what is added, and the reply is a
      * BasketResponse.
      */
     @POST("wishlists/{wishListId}/basket")
     Call<BasketResponse> addAllProductToBasket(@Path("wishListId")int wishListId);
}
