/*
 * Declares Retrofit calls for card installment lookup, Masterpass token generation and purchase
 * commit, delivery summary and order feedback. Three of them post form-encoded fields. The token
 * call sends the sale id as a query parameter, and the summary call puts the sale id and code into
 * the path.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.CommitPurchaseResponse;
import com.almedex.ceptesok.network.model.response.DeliverySummaryResponse;
import com.almedex.ceptesok.network.model.response.InstallmentResponse;
import com.almedex.ceptesok.network.model.response.MasterpassTokenResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PaymentNetwork
{
	// Ödeme: Taksit bilgisi alınıyor
	@FormUrlEncoded
	@POST("payment/installments")
	Call<InstallmentResponse> getInstalment(
			@Field("bin_number") String binNumber,
			@Field("total") String total,
			@Field("sale_id") String saleId);

	// Masterpass generate token + payment başlatma(generate client token)
	@GET("payment/masterpass/generate-client-token")
	Call<MasterpassTokenResponse> getMasterpassClientToken(@Query("saleId") String saleId);

	// Masterpass ödemesini onaylama (commit purchase)
	@FormUrlEncoded
	@POST("payment/masterpass/commit-purchase")
	Call<CommitPurchaseResponse> commitPurchase(
			@Field("saleId") int saleId,
			@Field("token") String wpToken,
			@Field("installment") int installment);

	/**
	 * Both path values are required, and Retrofit URL-encodes saleCode before placing it in the
	 * path.
	 */
	@GET("sale/summary/{saleId}/{saleCode}")
	Call<DeliverySummaryResponse> getDeliverySummary(@Path("saleId") int saleId, @Path("saleCode") String saleCode);

	/**
	 * Each map entry becomes one form field, so the keys must match the feedback field names the
	 * server reads.
	 */
	@FormUrlEncoded
	@POST("sale/feedback")
	Call<BaseResponse> sendFeedback(@FieldMap Map<String, String> feedbackDataParams);
}
