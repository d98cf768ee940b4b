/*
 * Declares Retrofit calls to list, create, update and delete invoice records under the invoice
 * path. Create and update send the same nine form fields, and update adds the record id to the
 * path. Delete also addresses the record by id.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.CreateReceiptResponse;
import com.almedex.ceptesok.network.model.response.ReceiptResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ReceiptNetwork
{
     /// ////FATURA
     @GET("invoice")
     Call<ReceiptResponse> getReceipt();

     /**
      * Posts all nine form fields. The int city and district ids are always sent, while Retrofit
      * leaves out any String field passed as null.
      */
     @FormUrlEncoded
     @POST("invoice")
     Call<CreateReceiptResponse> createReceipt(
             @Field("name") String name,
             @Field("invoice_type") int invoiceType,
             @Field("title") String title,
             @Field("address") String address,
             @Field("city_id") int cityId,
             @Field("district_id") int districtId,
             @Field("tax_office") String taxOffice,
             @Field("tax_number") String taxNumber,
             @Field("id_number") String idNumber);

     /**
      * Returns a ReceiptResponse, not the CreateReceiptResponse that create and update return.
      */
     @DELETE("invoice/{id}")
     Call<ReceiptResponse> deleteReceipt(@Path("id") int invoiceId);

     /**
      * Sends the same nine form fields as createReceipt, with the record id carried only in the
      * path.
      */
     @FormUrlEncoded
     @PUT("invoice/{id}")
     Call<CreateReceiptResponse> updateReceipt(
             @Path("id") int invoiceId,
             @Field("name") String name,
             @Field("invoice_type") int invoiceType,
             @Field("title") String title,
             @Field("address") String address,
             @Field("city_id") int cityId,
             @Field("district_id") int districtId,
             @Field("tax_office") String taxOffice,
             @Field("tax_number") String taxNumber,
             @Field("id_number") String idNumber);
     /// ////FATURA
}
