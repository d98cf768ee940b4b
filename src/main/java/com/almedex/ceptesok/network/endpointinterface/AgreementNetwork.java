/*
 * Declares Retrofit GET calls for agreement texts, each returning an AgreementInfoResponse. Three
 * of them use fixed paths with mobile=true in the URL. The pre-info and distance calls take a sale
 * id, which Retrofit puts into the sale_id path segment.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.response.AgreementInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AgreementNetwork
{
	// Üyelik sözleşmesi
	@GET("agreements/user-terms?mobile=true")
	Call<AgreementInfoResponse> getUserAgreement();

	// Sipariş öncesi bilgilendirme
	@GET("agreements/{sale_id}/pre-info")
	Call<AgreementInfoResponse> getPreInfo(@Path("sale_id") int saleId);

	// Gizlilik politikası
	@GET("agreements/privacy_policy?mobile=true")
	Call<AgreementInfoResponse> getPrivacyPolicy();

	// Kullanım koşulları
	@GET("agreements/terms_conditions?mobile=true")
	Call<AgreementInfoResponse> getTermsConditions();

	// Mesafeli Satış Sözleşmesi
	@GET("agreements/{sale_id}/distance")
	Call<AgreementInfoResponse> getDistanceAgreements(@Path("sale_id") int saleId);
}
