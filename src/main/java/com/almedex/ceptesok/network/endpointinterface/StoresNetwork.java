/*
 * Declares Retrofit calls for store search by text, by a map bounding box or by a center point,
 * plus a store's slots for a day. Every search sends status and query as query parameters. The
 * border call adds the north-east and south-west corner coordinates, and the center call adds a
 * single latitude and longitude. getStoreSlots takes both the store id and the day as path
 * segments.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.StoreSlotsResponse;
import com.almedex.ceptesok.network.model.response.StoresSearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoresNetwork
{
     // Mağazalarımız
     @GET("stores/search")
     Call<StoresSearchResponse> getStoreBySearch(@Query("status") int status, @Query("query") String query);

     // Borderlar arasında mağazaları getiren fonksiyon
     @GET("stores/search/border")
     Call<StoresSearchResponse> getStoreByBorder(@Query("status") int status, @Query("query") String query, @Query("north_east_latitude") double northEastLat, @Query("north_east_longitude") double northEastLon,@Query("south_west_latitude") double southWestLat, @Query("south_west_longitude") double southWestLon);

     // Merkez koordinata göre mağazaları getiren fonksiyon
     @GET("stores/search/center")
     Call<StoresSearchResponse> getStoreByCenter(@Query("status") int status, @Query("query") String query, @Query("latitude") double latitude, @Query("longitude") double longitude);

     // Mağazanın güne göre slotlarını getiren fonksiyon
     @GET("stores/{storeId}/slots/{day}")
     Call<StoreSlotsResponse> getStoreSlots(@Path("storeId") int storeId, @Path("day") int day);
}
