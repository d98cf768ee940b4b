/*
 * Defines the fixed table of backend calls. Each enum entry binds a relative path template, a
 * Volley Method constant, the ApiType backend, the request class that is sent and the BaseResponse
 * subclass the reply is parsed into, plus a content type that defaults to JSON. A caller starts
 * from a request object and passes its class to forRequest to find the entry. It then reads path,
 * method, apiType and contentType to build the call, and responseClass to parse the answer. Lookup
 * goes by request class, not by path: several entries share a path such as "oauth/token", and two
 * share "api/v1/order-return-demands" with different methods. Every property is a val on an enum
 * constant, so the table cannot change at run time.
 */
package app.api2

import com.android.volley.Request.Method
import com.almedex.ceptesok.model.request.AcceptAgreementRequest
import com.almedex.ceptesok.model.request.ActiveOrdersRequest
import com.almedex.ceptesok.model.request.AddAddressRequest
import com.almedex.ceptesok.model.request.AddToFavouriteRequest
import com.almedex.ceptesok.model.request.AdditionalOrderAbandonRequest
import com.almedex.ceptesok.model.request.AlternativeProductPreferenceRequest
import com.almedex.ceptesok.model.request.AuthRevokeRequest
import com.almedex.ceptesok.model.request.BroadBandsCompleteProvisionRequest
import com.almedex.ceptesok.model.request.BroadBandsPaymentPreviewRequest
import com.almedex.ceptesok.model.request.BroadBandsStartProvisionRequest
import com.almedex.ceptesok.model.request.CalculateRefundRequest
import com.almedex.ceptesok.model.request.CampaignGroupNameRequest
import com.almedex.ceptesok.model.request.CampaignsRequest
import com.almedex.ceptesok.model.request.CancelOrderReasonsRequest
import com.almedex.ceptesok.model.request.CancelOrderRequest
import com.almedex.ceptesok.model.request.CartSummaryRequest
import com.almedex.ceptesok.model.request.ChangePhoneNumberGenerateOtpRequest
import com.almedex.ceptesok.model.request.CheckGiftCardAmountRequest
import com.almedex.ceptesok.model.request.CompleteMasterpassPaymentAdditionalOrderRequest
import com.almedex.ceptesok.model.request.CompleteMasterpassPaymentRequest
import com.almedex.ceptesok.model.request.CompleteTopupsPaymentRequest
import com.almedex.ceptesok.model.request.CourierSubscriptionRequest
import com.almedex.ceptesok.model.request.CreateAdditionalOrderRequest
import com.almedex.ceptesok.model.request.CreateOrderRequest
import com.almedex.ceptesok.model.request.CreateTopupsOrderRequest
import com.almedex.ceptesok.model.request.DeleteAccountRequest
import com.almedex.ceptesok.model.request.DeleteAddressRequest
import com.almedex.ceptesok.model.request.DeleteCartItemRequest
import com.almedex.ceptesok.model.request.DeleteCartRequest
import com.almedex.ceptesok.model.request.DeleteFavoriteProductItemRequest
import com.almedex.ceptesok.model.request.DeleteFavoriteProductsRequest
import com.almedex.ceptesok.model.request.DeleteFromFavouriteRequest
import com.almedex.ceptesok.model.request.GenerateEmailOtpRequest
import com.almedex.ceptesok.model.request.GenerateUpdateEmailOtpRequest
import com.almedex.ceptesok.model.request.GetActiveOrderCountRequest
import com.almedex.ceptesok.model.request.GetAdditionalOrderPaymentOptionsRequest
import com.almedex.ceptesok.model.request.GetAddressLookupRequest
import com.almedex.ceptesok.model.request.GetApprovedLatestAgreementRequest
import com.almedex.ceptesok.model.request.GetBannersRequest
import com.almedex.ceptesok.model.request.GetBrandBannersRequest
import com.almedex.ceptesok.model.request.GetBroadBandsAvailableProductsRequest
import com.almedex.ceptesok.model.request.GetCampaignDetailRequest
import com.almedex.ceptesok.model.request.GetCardBrandRegexesRequest
import com.almedex.ceptesok.model.request.GetCartDetailRequest
import com.almedex.ceptesok.model.request.GetCategoriesRequest
import com.almedex.ceptesok.model.request.GetCategoryPageBannersRequest
import com.almedex.ceptesok.model.request.GetCheckoutSummaryRequest
import com.almedex.ceptesok.model.request.GetCitiesQueryRequest
import com.almedex.ceptesok.model.request.GetCmsProductListRequest
import com.almedex.ceptesok.model.request.GetCommunicationConsentsRequest
import com.almedex.ceptesok.model.request.GetCorporateContentDetailRequest
import com.almedex.ceptesok.model.request.GetCorporateContentsRequest
import com.almedex.ceptesok.model.request.GetDeliveryAddressesRequest
import com.almedex.ceptesok.model.request.GetDistrictsQueryRequest
import com.almedex.ceptesok.model.request.GetEarningsSummaryRequest
import com.almedex.ceptesok.model.request.GetExtraBannersRequest
import com.almedex.ceptesok.model.request.GetFavoriteProductsRequest
import com.almedex.ceptesok.model.request.GetG2MRegisterOtpRequest
import com.almedex.ceptesok.model.request.GetInitConfigRequest
import com.almedex.ceptesok.model.request.GetInitHtmlResourcesRequest
import com.almedex.ceptesok.model.request.GetInitImageResourcesRequest
import com.almedex.ceptesok.model.request.GetInitMessageResourcesRequest
import com.almedex.ceptesok.model.request.GetInsertBannersRequest
import com.almedex.ceptesok.model.request.GetInvoiceAddressesRequest
import com.almedex.ceptesok.model.request.GetLandingPageDeliveryCardsRequest
import com.almedex.ceptesok.model.request.GetLastBuyerAgreementsRequest
import com.almedex.ceptesok.model.request.GetLatestAgreementRequest
import com.almedex.ceptesok.model.request.GetMasterpassTokenRequest
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.request.GetNeighborhoodQueryRequest
import com.almedex.ceptesok.model.request.GetOrderAgreementsRenderRequest
import com.almedex.ceptesok.model.request.GetOrderAgreementsRequest
import com.almedex.ceptesok.model.request.GetOrderCartDetailsRequest
import com.almedex.ceptesok.model.request.GetOrderInvoicesRequest
import com.almedex.ceptesok.model.request.GetOrderResultRequest
import com.almedex.ceptesok.model.request.GetOrderReturnDemandsRequest
import com.almedex.ceptesok.model.request.GetPaymentOptionsRequest
import com.almedex.ceptesok.model.request.GetPersonalInfoRequest
import com.almedex.ceptesok.model.request.GetPesticidesRequest
import com.almedex.ceptesok.model.request.GetProductCartRecommendationsRequest
import com.almedex.ceptesok.model.request.GetProductListRequest
import com.almedex.ceptesok.model.request.GetPromotionsChainRequest
import com.almedex.ceptesok.model.request.GetQrCodeRequest
import com.almedex.ceptesok.model.request.GetRefundableItemsRequest
import com.almedex.ceptesok.model.request.GetReverseGeocodingRequest
import com.almedex.ceptesok.model.request.GetSalesRequest
import com.almedex.ceptesok.model.request.GetShipmentOptionsRequest
import com.almedex.ceptesok.model.request.GetSkuCategoriesTreesRequest
import com.almedex.ceptesok.model.request.GetSlotsRequest
import com.almedex.ceptesok.model.request.GetStoriesRequest
import com.almedex.ceptesok.model.request.GetStreetQueryRequest
import com.almedex.ceptesok.model.request.GetTopLineBannerRequest
import com.almedex.ceptesok.model.request.GetTopupsPaymentOptionsRequest
import com.almedex.ceptesok.model.request.GetVariantSpecsRequest
import com.almedex.ceptesok.model.request.IncreaseAgreementShownCountRequest
import com.almedex.ceptesok.model.request.IntrospectRequest
import com.almedex.ceptesok.model.request.InvoiceUrlRequest
import com.almedex.ceptesok.model.request.LoginRequest
import com.almedex.ceptesok.model.request.MyOrdersDateRangeOptionsRequest
import com.almedex.ceptesok.model.request.MyWalletDateRangeOptionRequest
import com.almedex.ceptesok.model.request.MyWalletTransactionsRequest
import com.almedex.ceptesok.model.request.OrderAbandonRequest
import com.almedex.ceptesok.model.request.OrderDeliveredRequest
import com.almedex.ceptesok.model.request.OrderDetailRequest
import com.almedex.ceptesok.model.request.OrderReturnDemandsRequest
import com.almedex.ceptesok.model.request.OrderShipmentReviewsRequest
import com.almedex.ceptesok.model.request.PostMapSearchAddressRequest
import com.almedex.ceptesok.model.request.PreviousOrdersRequest
import com.almedex.ceptesok.model.request.PublicLoginRequest
import com.almedex.ceptesok.model.request.RefreshTokenRequest
import com.almedex.ceptesok.model.request.RegisterBroadBandsRequest
import com.almedex.ceptesok.model.request.RemoveAndAddFavoriteRequest
import com.almedex.ceptesok.model.request.ReviewQuestionsRequest
import com.almedex.ceptesok.model.request.SearchSuggestionRequest
import com.almedex.ceptesok.model.request.ShipmentReviewsRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailAddonAssemblerRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailEstimatedDeliveryRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailPersonalizedRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailSameBrandsRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailSimilarProductsRequest
import com.almedex.ceptesok.model.request.SpecialLandingPageRequest
import com.almedex.ceptesok.model.request.StockRefillSkuOffersRequest
import com.almedex.ceptesok.model.request.TicketLatestOrdersRequest
import com.almedex.ceptesok.model.request.TicketPropertiesRequest
import com.almedex.ceptesok.model.request.TicketsRequest
import com.almedex.ceptesok.model.request.UpdateAddressRequest
import com.almedex.ceptesok.model.request.UpdateCartRequest
import com.almedex.ceptesok.model.request.UpdateCommunicationConsentsRequest
import com.almedex.ceptesok.model.request.UpdateEmailRequest
import com.almedex.ceptesok.model.request.UpdatePersonalInfoRequest
import com.almedex.ceptesok.model.request.UpdatePhoneRequest
import com.almedex.ceptesok.model.request.VerifyEmailOtpRequest
import com.almedex.ceptesok.model.response.AcceptAgreementResponse
import com.almedex.ceptesok.model.response.AddOrDeleteFavouriteResponse
import com.almedex.ceptesok.model.response.AdditionalOrderAbandonResponse
import com.almedex.ceptesok.model.response.AddressesResponse
import com.almedex.ceptesok.model.response.AgreementResponse
import com.almedex.ceptesok.model.response.AlternativeProductPreferenceResponse
import com.almedex.ceptesok.model.response.AuthRevokeResponse
import com.almedex.ceptesok.model.response.BroadBandsCompleteProvisionResponse
import com.almedex.ceptesok.model.response.BroadBandsPaymentPreviewResponse
import com.almedex.ceptesok.model.response.BroadBandsStartProvisionResponse
import com.almedex.ceptesok.model.response.CalculateRefundResponse
import com.almedex.ceptesok.model.response.CampaignGroupNameResponse
import com.almedex.ceptesok.model.response.CampaignsResponse
import com.almedex.ceptesok.model.response.CancelOrderResponse
import com.almedex.ceptesok.model.response.CartDetailResponse
import com.almedex.ceptesok.model.response.CartSummaryResponse
import com.almedex.ceptesok.model.response.ChangePhoneNumberGenerateOtpResponse
import com.almedex.ceptesok.model.response.CheckGiftCardAmountResponse
import com.almedex.ceptesok.model.response.CmsMainPagesResponse
import com.almedex.ceptesok.model.response.CompleteMasterpassPaymentAdditionalOrderResponse
import com.almedex.ceptesok.model.response.CompleteMasterpassPaymentResponse
import com.almedex.ceptesok.model.response.CompleteTopupsPaymentResponse
import com.almedex.ceptesok.model.response.CourierSubscriptionResponse
import com.almedex.ceptesok.model.response.CreateOrderResponse
import com.almedex.ceptesok.model.response.CreateTopupsOrderResponse
import com.almedex.ceptesok.model.response.DateRangeOptionsResponse
import com.almedex.ceptesok.model.response.DeleteAccountResponse
import com.almedex.ceptesok.model.response.DeleteAddressResponse
import com.almedex.ceptesok.model.response.DeleteCartItemResponse
import com.almedex.ceptesok.model.response.DeleteCartResponse
import com.almedex.ceptesok.model.response.DeleteFavoriteProductItemResponse
import com.almedex.ceptesok.model.response.DeleteFavoriteProductsResponse
import com.almedex.ceptesok.model.response.GenerateEmailOtpResponse
import com.almedex.ceptesok.model.response.GenerateUpdateEmailOtpResponse
import com.almedex.ceptesok.model.response.GetActiveOrderCountResponse
import com.almedex.ceptesok.model.response.GetAdditionalOrderPaymentOptionsResponse
import com.almedex.ceptesok.model.response.GetAddressLookupResponse
import com.almedex.ceptesok.model.response.GetBannersResponse
import com.almedex.ceptesok.model.response.GetBrandBannersResponse
import com.almedex.ceptesok.model.response.GetBroadBandsAvailableProductsResponse
import com.almedex.ceptesok.model.response.GetCampaignDetailResponse
import com.almedex.ceptesok.model.response.GetCardBrandRegexesResponse
import com.almedex.ceptesok.model.response.GetCategoriesResponse
import com.almedex.ceptesok.model.response.GetCategoryPageBannersResponse
import com.almedex.ceptesok.model.response.GetCheckoutSummaryResponse
import com.almedex.ceptesok.model.response.GetCitiesQueryResponse
import com.almedex.ceptesok.model.response.GetCommunicationConsentsResponse
import com.almedex.ceptesok.model.response.GetCorporateContentsResponse
import com.almedex.ceptesok.model.response.GetDistrictsQueryResponse
import com.almedex.ceptesok.model.response.GetEarningsSummaryResponse
import com.almedex.ceptesok.model.response.GetExtraBannerResponse
import com.almedex.ceptesok.model.response.GetFavoriteProductsResponse
import com.almedex.ceptesok.model.response.GetG2MRegisterOtpResponse
import com.almedex.ceptesok.model.response.GetInitConfigResponse
import com.almedex.ceptesok.model.response.GetInitHtmlResourcesResponse
import com.almedex.ceptesok.model.response.GetInitImageResourcesResponse
import com.almedex.ceptesok.model.response.GetInitMessageResourcesResponse
import com.almedex.ceptesok.model.response.GetInsertBannersResponse
import com.almedex.ceptesok.model.response.GetLandingPageDeliveryCardsResponse
import com.almedex.ceptesok.model.response.GetLastBuyerAgreementsResponse
import com.almedex.ceptesok.model.response.GetMasterpassTokenResponse
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import com.almedex.ceptesok.model.response.GetNeighborhoodQueryResponse
import com.almedex.ceptesok.model.response.GetOrderAgreementsRenderResponse
import com.almedex.ceptesok.model.response.GetOrderAgreementsResponse
import com.almedex.ceptesok.model.response.GetOrderCartDetailsResponse
import com.almedex.ceptesok.model.response.GetOrderInvoicesResponse
import com.almedex.ceptesok.model.response.GetOrderResultResponse
import com.almedex.ceptesok.model.response.GetPaymentOptionsResponse
import com.almedex.ceptesok.model.response.GetPersonalInfoResponse
import com.almedex.ceptesok.model.response.GetPesticidesResponse
import com.almedex.ceptesok.model.response.GetProductListResponse
import com.almedex.ceptesok.model.response.GetPromotionsChainResponse
import com.almedex.ceptesok.model.response.GetQrCodeResponse
import com.almedex.ceptesok.model.response.GetRefundableItemsResponse
import com.almedex.ceptesok.model.response.GetReverseGeocodingResponse
import com.almedex.ceptesok.model.response.GetShipmentOptionsResponse
import com.almedex.ceptesok.model.response.GetSkuCategoriesTreesResponse
import com.almedex.ceptesok.model.response.GetSlotsResponse
import com.almedex.ceptesok.model.response.GetStoriesResponse
import com.almedex.ceptesok.model.response.GetStreetQueryResponse
import com.almedex.ceptesok.model.response.GetTopLineBannerResponse
import com.almedex.ceptesok.model.response.GetTopupsPaymentOptionsResponse
import com.almedex.ceptesok.model.response.GetVariantSpecsResponse
import com.almedex.ceptesok.model.response.IncreaseAgreementShownCountResponse
import com.almedex.ceptesok.model.response.IntrospectResponse
import com.almedex.ceptesok.model.response.InvoiceUrlResponse
import com.almedex.ceptesok.model.response.LoginAndRefreshTokenResponse
import com.almedex.ceptesok.model.response.MyOrdersResponse
import com.almedex.ceptesok.model.response.MyWalletTransactionsResponse
import com.almedex.ceptesok.model.response.OrderAbandonResponse
import com.almedex.ceptesok.model.response.OrderDeliveredResponse
import com.almedex.ceptesok.model.response.OrderDetailResponse
import com.almedex.ceptesok.model.response.OrderReturnDemandsResponse
import com.almedex.ceptesok.model.response.OrderShipmentReviewsResponse
import com.almedex.ceptesok.model.response.PostMapSearchAddressResponse
import com.almedex.ceptesok.model.response.ReasonsResponse
import com.almedex.ceptesok.model.response.RegisterBroadBandsResponse
import com.almedex.ceptesok.model.response.RemoveAndAddFavoriteResponse
import com.almedex.ceptesok.model.response.ReviewQuestionsResponse
import com.almedex.ceptesok.model.response.SavedAddressesResponse
import com.almedex.ceptesok.model.response.SearchSuggestionResponse
import com.almedex.ceptesok.model.response.ShipmentReviewsResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailAddonAssemblerResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailEstimatedDeliveryResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailPersonalizedResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailRecommendedProductsResponse
import com.almedex.ceptesok.model.response.SpecialLandingPageResponse
import com.almedex.ceptesok.model.response.StockRefillSkuOffersResponse
import com.almedex.ceptesok.model.response.TicketLatestOrdersResponse
import com.almedex.ceptesok.model.response.TicketPropertiesResponse
import com.almedex.ceptesok.model.response.TicketsResponse
import com.almedex.ceptesok.model.response.UpdateCartResponse
import com.almedex.ceptesok.model.response.UpdateEmailResponse
import com.almedex.ceptesok.model.response.UpdatePhoneResponse
import com.almedex.ceptesok.model.response.VerifyEmailOtpResponse
import g2m.model.request.G2MAgreementsRequest
import g2m.model.request.G2MAuthTokenRequest
import g2m.model.request.G2MCompleteMasterpassPaymentAdditionalOrderRequest
import g2m.model.request.G2MCompleteMasterpassPaymentRequest
import g2m.model.request.G2MContactFormRequest
import g2m.model.request.G2MCreateAdditionalOrderRequest
import g2m.model.request.G2MCreateAddressRequest
import g2m.model.request.G2MCreateOrderRequest
import g2m.model.request.G2MDistinctExternalInvoicesRequest
import g2m.model.request.G2MExternalInvoiceUrlRequest
import g2m.model.request.G2MGetAddressLookupRequest
import g2m.model.request.G2MGetAddressesRequest
import g2m.model.request.G2MGetAvailableSlotsRequest
import g2m.model.request.G2MGetCartDetailV2Request
import g2m.model.request.G2MGetCitiesRequest
import g2m.model.request.G2MGetCustomerTypesRequest
import g2m.model.request.G2MGetDistrictsRequest
import g2m.model.request.G2MGetEstimatedDeliveryDateRequest
import g2m.model.request.G2MGetNeighborhoodsRequest
import g2m.model.request.G2MGetProductListRequest
import g2m.model.request.G2MGetShipmentOptionsRequest
import g2m.model.request.G2MGetSlotByShipmentTypeRequest
import g2m.model.request.G2MGetTaxOfficesRequest
import g2m.model.request.G2MIntrospectRequest
import g2m.model.request.G2MIsExternalRequest
import g2m.model.request.G2MOrderDetailV2Request
import g2m.model.request.G2MOtpLoginRequest
import g2m.model.request.G2MPublicTokenRequest
import g2m.model.request.G2MRegisterRequest
import g2m.model.request.GetG2MInitConfigRequest
import g2m.model.response.G2MAddressesResponse
import g2m.model.response.G2MAuthTokenResponse
import g2m.model.response.G2MCreateAddressResponse
import g2m.model.response.G2MDistinctExternalInvoicesResponse
import g2m.model.response.G2MGetAvailableSlotsResponse
import g2m.model.response.G2MGetCitiesResponse
import g2m.model.response.G2MGetCustomerTypesResponse
import g2m.model.response.G2MGetDistrictsResponse
import g2m.model.response.G2MGetEstimatedDeliveryDateResponse
import g2m.model.response.G2MGetNeighborhoodsResponse
import g2m.model.response.G2MGetShipmentOptionsResponse
import g2m.model.response.G2MGetSlotByShipmentTypeResponse
import g2m.model.response.G2MGetTaxOfficesResponse
import g2m.model.response.G2MIsExternalResponse
import g2m.model.response.G2MOtpLoginResponse
import g2m.model.response.G2MPublicTokenResponse
import g2m.model.response.G2MRegisterResponse
/**
 * Every backend call the app makes: its path (relative to the base URL of its [apiType], with
 * {name} placeholders filled from the request's PATH fields), its HTTP method, the request class
 * that is sent to it and the response class its answer is parsed into.
 */
enum class ApiEndpoint(
    val path: String,
    val methodType: Int,
    val apiType: ApiType,
    val requestClass: Class<out ApiRequest>?,
    val responseClass: Class<out BaseResponse>,
    val contentType: ContentType = ContentType.APPLICATION_JSON
) {
    /**
     * Arguments are positional: path, Volley Method constant, backend, request class, response
     * class, then an optional content type that only the oauth entries set. The {agreementType}
     * placeholder is filled from the request's PATH field of that name, so a value A gives
     * api/v1/accept-agreement/A. The same placeholder appears in four other agreement entries.
     */
    ACCEPT_AGREEMENT("api/v1/accept-agreement/{agreementType}", Method.POST, ApiType.REST, AcceptAgreementRequest::class.java, AcceptAgreementResponse::class.java),
    /**
     * Parses into MyOrdersResponse, the same class PREVIOUS_ORDERS uses, so a change to that class
     * affects both order lists.
     */
    ACTIVE_ORDERS("api/v1/active-orders", Method.GET, ApiType.REST, ActiveOrdersRequest::class.java, MyOrdersResponse::class.java),
    /**
     * {id} comes from the request's PATH field: an id of 42 yields
     * api/v1/additional-order-abandon/42. ORDER_ABANDON has the same shape for the main order,
     * with its own request and response classes.
     */
    ADDITIONAL_ORDER_ABANDON("api/v1/additional-order-abandon/{id}", Method.POST, ApiType.REST, AdditionalOrderAbandonRequest::class.java, AdditionalOrderAbandonResponse::class.java),
    /**
     * Answers with SavedAddressesResponse, shared with UPDATE_ADDRESS, so the add and edit replies
     * are parsed into one model.
     */
    ADD_ADDRESS("api/v1/add-address", Method.POST, ApiType.REST, AddAddressRequest::class.java, SavedAddressesResponse::class.java),
    /**
     * Path and constant spell "favourite", while the favorite-products entries spell "favorite";
     * the string must match the server path exactly. The response class is shared with
     * DELETE_FROM_FAVOURITE.
     */
    ADD_TO_FAVOURITE("api/v1/add-to-favourite", Method.POST, ApiType.REST, AddToFavouriteRequest::class.java, AddOrDeleteFavouriteResponse::class.java),
    ALTERNATIVE_PRODUCT_PREFERENCE("api/v1/alternative-product-preference", Method.POST, ApiType.REST, AlternativeProductPreferenceRequest::class.java, AlternativeProductPreferenceResponse::class.java),
    /**
     * One of eight entries under oauth/, and every one of them passes
     * APPLICATION_X_WWW_FORM_URL_ENCODED; all other entries fall back to the APPLICATION_JSON
     * default. A new oauth entry that omits this sixth argument gets JSON.
     */
    AUTH_REVOKE("oauth/revoke", Method.POST, ApiType.REST, AuthRevokeRequest::class.java, AuthRevokeResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    BROAD_BANDS_COMPLETE_PROVISION("api/v1/broad-bands-complete-provision", Method.POST, ApiType.REST, BroadBandsCompleteProvisionRequest::class.java, BroadBandsCompleteProvisionResponse::class.java),
    /**
     * The only GET among the five broadband entries; start provision, complete provision,
     * available products and register are all POST.
     */
    BROAD_BANDS_PAYMENT_PREVIEW("api/v1/broad-bands-payment-preview", Method.GET, ApiType.REST, BroadBandsPaymentPreviewRequest::class.java, BroadBandsPaymentPreviewResponse::class.java),
    BROAD_BANDS_START_PROVISION("api/v1/broad-bands-start-provision", Method.POST, ApiType.REST, BroadBandsStartProvisionRequest::class.java, BroadBandsStartProvisionResponse::class.java),
    CALCULATE_REFUND("api/v1/calculate-refund", Method.POST, ApiType.REST, CalculateRefundRequest::class.java, CalculateRefundResponse::class.java),
    CAMPAIGNS("api/v1/campaigns", Method.GET, ApiType.REST, CampaignsRequest::class.java, CampaignsResponse::class.java),
    /**
     * {campaignId} is taken from the request's PATH field, so campaignId 15 gives
     * api/v1/campaign-detail/15.
     */
    CAMPAIGN_DETAIL("api/v1/campaign-detail/{campaignId}", Method.GET, ApiType.REST, GetCampaignDetailRequest::class.java, GetCampaignDetailResponse::class.java),
    CAMPAIGN_GROUP_NAMES("api/v1/campaign-group-names", Method.GET, ApiType.REST, CampaignGroupNameRequest::class.java, CampaignGroupNameResponse::class.java),
    /**
     * {id} is filled from the request; an id of 42 gives api/v1/cancel-order/42.
     */
    CANCEL_ORDER("api/v1/cancel-order/{id}", Method.POST, ApiType.REST, CancelOrderRequest::class.java, CancelOrderResponse::class.java),
    /**
     * Parses into ReasonsResponse, the class GET_ORDER_RETURN_DEMANDS also uses, so both reason
     * lists share one model.
     */
    CANCEL_ORDER_REASONS("api/v1/cancel-order-reasons", Method.GET, ApiType.REST, CancelOrderReasonsRequest::class.java, ReasonsResponse::class.java),
    /**
     * Sent as POST despite its read-style name. CartDetailResponse is also the reply type of
     * G2M_CART_DETAIL_V2 on the G2M backend.
     */
    CART_DETAIL("api/v1/cart-detail", Method.POST, ApiType.REST, GetCartDetailRequest::class.java, CartDetailResponse::class.java),
    CART_SUMMARY("api/v1/cart-summary", Method.POST, ApiType.REST, CartSummaryRequest::class.java, CartSummaryResponse::class.java),
    CHANGE_PHONE_NUMBER_GENERATE_OTP("api/v1/change-phone-number-generate-otp", Method.POST, ApiType.REST, ChangePhoneNumberGenerateOtpRequest::class.java, ChangePhoneNumberGenerateOtpResponse::class.java),
    CHECK_GIFT_CARD_AMOUNT("api/v1/check-gift-card-amount", Method.POST, ApiType.REST, CheckGiftCardAmountRequest::class.java, CheckGiftCardAmountResponse::class.java),
    /**
     * {orderPaymentId} fills the path. G2M_COMPLETE_MASTERPASS_PAYMENT parses into the same
     * response class but has its own request class, so the request class alone decides whether
     * forRequest returns this REST entry or the G2M one.
     */
    COMPLETE_MASTERPASS_PAYMENT("api/v1/complete-masterpass-payment/{orderPaymentId}", Method.POST, ApiType.REST, CompleteMasterpassPaymentRequest::class.java, CompleteMasterpassPaymentResponse::class.java),
    /**
     * The placeholder is {additionalOrderPaymentId}, not {orderPaymentId}, so the request class
     * needs a PATH field under that longer name. The G2M twin uses the same placeholder.
     */
    COMPLETE_MASTERPASS_PAYMENT_ADDITIONAL_ORDER("api/v1/complete-masterpass-payment-additional-order/{additionalOrderPaymentId}", Method.POST, ApiType.REST, CompleteMasterpassPaymentAdditionalOrderRequest::class.java, CompleteMasterpassPaymentAdditionalOrderResponse::class.java),
    /**
     * {topupId} fills the path; a topupId of 9 gives api/v1/complete-topups-payment/9.
     */
    COMPLETE_TOPUPS_PAYMENT("api/v1/complete-topups-payment/{topupId}", Method.POST, ApiType.REST, CompleteTopupsPaymentRequest::class.java, CompleteTopupsPaymentResponse::class.java),
    /**
     * Four entries parse into CreateOrderResponse: this one, CREATE_ORDER and their two G2M
     * counterparts. Only the two additional-order variants carry an {id} in the path.
     */
    CREATE_ADDITIONAL_ORDER("api/v1/create-additional-order/{id}", Method.POST, ApiType.REST, CreateAdditionalOrderRequest::class.java, CreateOrderResponse::class.java),
    /**
     * Unlike CREATE_ADDITIONAL_ORDER, this path has no placeholder, so nothing is substituted into
     * it.
     */
    CREATE_ORDER("api/v1/create-order", Method.POST, ApiType.REST, CreateOrderRequest::class.java, CreateOrderResponse::class.java),
    CREATE_TOPUPS_ORDER("api/v1/create-topups-order", Method.POST, ApiType.REST, CreateTopupsOrderRequest::class.java, CreateTopupsOrderResponse::class.java),
    DELETE_ACCOUNT("api/v1/delete-account", Method.DELETE, ApiType.REST, DeleteAccountRequest::class.java, DeleteAccountResponse::class.java),
    /**
     * {id} picks the address; id 3 gives api/v1/delete-address/3.
     */
    DELETE_ADDRESS("api/v1/delete-address/{id}", Method.DELETE, ApiType.REST, DeleteAddressRequest::class.java, DeleteAddressResponse::class.java),
    DELETE_CART("api/v1/delete-cart", Method.DELETE, ApiType.REST, DeleteCartRequest::class.java, DeleteCartResponse::class.java),
    /**
     * Keyed by {skuOfferId}, the same placeholder used by DELETE_FAVORITE_PRODUCT_ITEM,
     * SKU_OFFER_DETAIL_ADDON_ASSEMBLER and SKU_OFFER_DETAIL_PERSONALIZED.
     */
    DELETE_CART_ITEM("api/v1/delete-cart-item/{skuOfferId}", Method.DELETE, ApiType.REST, DeleteCartItemRequest::class.java, DeleteCartItemResponse::class.java),
    /**
     * Spelled "favorite", unlike ADD_TO_FAVOURITE and DELETE_FROM_FAVOURITE. It has no
     * placeholder, in contrast to the single-item DELETE_FAVORITE_PRODUCT_ITEM below.
     */
    DELETE_FAVORITE_PRODUCTS("api/v1/delete-favorite-products", Method.DELETE, ApiType.REST, DeleteFavoriteProductsRequest::class.java, DeleteFavoriteProductsResponse::class.java),
    DELETE_FAVORITE_PRODUCT_ITEM("api/v1/delete-favorite-product-item/{skuOfferId}", Method.DELETE, ApiType.REST, DeleteFavoriteProductItemRequest::class.java, DeleteFavoriteProductItemResponse::class.java),
    /**
     * Keyed by {skuId}, whereas DELETE_FAVORITE_PRODUCT_ITEM uses {skuOfferId}, so this request
     * class must expose a PATH field named skuId. Shares AddOrDeleteFavouriteResponse with
     * ADD_TO_FAVOURITE.
     */
    DELETE_FROM_FAVOURITE("api/v1/delete-from-favourite/{skuId}", Method.DELETE, ApiType.REST, DeleteFromFavouriteRequest::class.java, AddOrDeleteFavouriteResponse::class.java),
    /**
     * apiType G2M_REST sends this to the G2M backend. It parses into the same AgreementResponse as
     * GET_LATEST_AGREEMENT and GET_APPROVED_LATEST_AGREEMENT on REST, and {agreementType} fills
     * the path as it does there.
     */
    G2M_AGREEMENTS("api/v1/g2m/agreements/{agreementType}", Method.GET, ApiType.G2M_REST, G2MAgreementsRequest::class.java, AgreementResponse::class.java),
    /**
     * Five entries share the path "oauth/token": this one and G2M_PUBLIC_TOKEN on G2M_REST, plus
     * LOGIN, PUBLIC_LOGIN and REFRESH_TOKEN on REST. Path and method are the same for all five, so
     * forRequest tells them apart only by request class, and apiType picks the backend.
     */
    G2M_AUTH_TOKEN("oauth/token", Method.POST, ApiType.G2M_REST, G2MAuthTokenRequest::class.java, G2MAuthTokenResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    G2M_CART_DETAIL_V2("api/v1/g2m/cart-detail-v2", Method.POST, ApiType.G2M_REST, G2MGetCartDetailV2Request::class.java, CartDetailResponse::class.java),
    /**
     * Same path shape and response class as COMPLETE_MASTERPASS_PAYMENT, under the api/v1/g2m/
     * prefix. The G2M request class and G2M_REST route it to the other backend.
     */
    G2M_COMPLETE_MASTERPASS_PAYMENT("api/v1/g2m/complete-masterpass-payment/{orderPaymentId}", Method.POST, ApiType.G2M_REST, G2MCompleteMasterpassPaymentRequest::class.java, CompleteMasterpassPaymentResponse::class.java),
    G2M_COMPLETE_MASTERPASS_PAYMENT_ADDITIONAL_ORDER("api/v1/g2m/complete-masterpass-payment-additional-order/{additionalOrderPaymentId}", Method.POST, ApiType.G2M_REST, G2MCompleteMasterpassPaymentAdditionalOrderRequest::class.java, CompleteMasterpassPaymentAdditionalOrderResponse::class.java),
    /**
     * Parses into BaseResponse itself, so only the base fields are read from the reply. Three REST
     * entries do the same: SKU_OFFER_DETAIL, UPDATE_COMMUNICATION_CONSENTS and
     * UPDATE_PERSONAL_INFO.
     */
    G2M_CONTACT_FORM("api/v1/g2m/contact-form", Method.POST, ApiType.G2M_REST, G2MContactFormRequest::class.java, BaseResponse::class.java),
    /**
     * Uses the {id} placeholder and CreateOrderResponse, as the REST CREATE_ADDITIONAL_ORDER does.
     */
    G2M_CREATE_ADDITIONAL_ORDER("api/v1/g2m/create-additional-order/{id}", Method.POST, ApiType.G2M_REST, G2MCreateAdditionalOrderRequest::class.java, CreateOrderResponse::class.java),
    G2M_CREATE_ADDRESS("api/v1/g2m/create-address", Method.POST, ApiType.G2M_REST, G2MCreateAddressRequest::class.java, G2MCreateAddressResponse::class.java),
    G2M_CREATE_ORDER("api/v1/g2m/create-order", Method.POST, ApiType.G2M_REST, G2MCreateOrderRequest::class.java, CreateOrderResponse::class.java),
    /**
     * {orderId} fills the path: orderId 100 gives api/v1/g2m/distinct-external-invoices/100.
     */
    G2M_DISTINCT_EXTERNAL_INVOICES("api/v1/g2m/distinct-external-invoices/{orderId}", Method.GET, ApiType.G2M_REST, G2MDistinctExternalInvoicesRequest::class.java, G2MDistinctExternalInvoicesResponse::class.java),
    /**
     * {externalInvoiceId} fills the path. The reply uses InvoiceUrlResponse, which INVOICE_URL on
     * REST also uses.
     */
    G2M_EXTERNAL_INVOICE_URL("api/v1/g2m/external-invoice-url/{externalInvoiceId}", Method.GET, ApiType.G2M_REST, G2MExternalInvoiceUrlRequest::class.java, InvoiceUrlResponse::class.java),
    /**
     * {buyerId} fills the path, as in G2M_IS_EXTERNAL. The REST delivery and invoice address lists
     * take no id in their paths.
     */
    G2M_GET_ADDRESSES("api/v1/g2m/get-addresses/{buyerId}", Method.GET, ApiType.G2M_REST, G2MGetAddressesRequest::class.java, G2MAddressesResponse::class.java),
    /**
     * {virtualWarehouseId} fills the path; G2M_GET_SHIPMENT_OPTIONS uses the same placeholder
     * name.
     */
    G2M_GET_AVAILABLE_SLOTS("api/v1/g2m/get-available-slots/{virtualWarehouseId}", Method.GET, ApiType.G2M_REST, G2MGetAvailableSlotsRequest::class.java, G2MGetAvailableSlotsResponse::class.java),
    /**
     * The G2M location lookups for cities, districts and neighborhoods carry no path placeholder.
     * The REST chain is different: in GET_CITIES_QUERY, GET_DISTRICTS_QUERY,
     * GET_NEIGHBORHOOD_QUERY and GET_STREET_QUERY, each level's path holds the parent's id.
     */
    G2M_GET_CITIES("api/v1/g2m/get-cities", Method.GET, ApiType.G2M_REST, G2MGetCitiesRequest::class.java, G2MGetCitiesResponse::class.java),
    G2M_GET_CUSTOMER_TYPES("api/v1/g2m/get-customer-types", Method.GET, ApiType.G2M_REST, G2MGetCustomerTypesRequest::class.java, G2MGetCustomerTypesResponse::class.java),
    G2M_GET_DISTRICTS("api/v1/g2m/get-districts", Method.GET, ApiType.G2M_REST, G2MGetDistrictsRequest::class.java, G2MGetDistrictsResponse::class.java),
    G2M_GET_ESTIMATED_DELIVERY_DATE("api/v1/g2m/get-estimated-delivery-date", Method.GET, ApiType.G2M_REST, G2MGetEstimatedDeliveryDateRequest::class.java, G2MGetEstimatedDeliveryDateResponse::class.java),
    G2M_GET_NEIGHBORHOODS("api/v1/g2m/get-neighborhoods", Method.GET, ApiType.G2M_REST, G2MGetNeighborhoodsRequest::class.java, G2MGetNeighborhoodsResponse::class.java),
    /**
     * The only entry with a null requestClass. forRequest compares entries against a non-null
     * class, so it never returns this one; callers reach it by naming the constant. Its response
     * class is shared with GET_ORDER_CART_DETAILS.
     */
    G2M_GET_ORDER_CART_DETAILS_V2("api/v1/g2m/get-order-cart-details-v2", Method.GET, ApiType.G2M_REST, null, GetOrderCartDetailsResponse::class.java),
    /**
     * Three entries parse into GetProductListResponse: this one, GET_PRODUCT_LIST and
     * GET_CMS_PRODUCT_LIST.
     */
    G2M_GET_PRODUCT_LIST("api/v1/g2m/get-product-list", Method.GET, ApiType.G2M_REST, G2MGetProductListRequest::class.java, GetProductListResponse::class.java),
    /**
     * {virtualWarehouseId} fills the path, while the REST GET_SHIPMENT_OPTIONS has no placeholder
     * at all.
     */
    G2M_GET_SHIPMENT_OPTIONS("api/v1/g2m/get-shipment-options/{virtualWarehouseId}", Method.GET, ApiType.G2M_REST, G2MGetShipmentOptionsRequest::class.java, G2MGetShipmentOptionsResponse::class.java),
    /**
     * Two placeholders, each filled from its own PATH field: id 7 and shipmentType S give
     * api/v1/g2m/get-slot-by-shipment-type/7/S.
     */
    G2M_GET_SLOT_BY_SHIPMENT_TYPE("api/v1/g2m/get-slot-by-shipment-type/{id}/{shipmentType}", Method.GET, ApiType.G2M_REST, G2MGetSlotByShipmentTypeRequest::class.java, G2MGetSlotByShipmentTypeResponse::class.java),
    /**
     * {cityId} fills the path, the same placeholder name GET_DISTRICTS_QUERY uses on REST.
     */
    G2M_GET_TAX_OFFICES("api/v1/g2m/get-tax-offices/{cityId}", Method.GET, ApiType.G2M_REST, G2MGetTaxOfficesRequest::class.java, G2MGetTaxOfficesResponse::class.java),
    /**
     * Same path and form encoding as INTROSPECT on REST. Only the request class and apiType
     * separate the two, and both parse into IntrospectResponse.
     */
    G2M_INTROSPECT("oauth/introspect", Method.POST, ApiType.G2M_REST, G2MIntrospectRequest::class.java, IntrospectResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    /**
     * {buyerId} fills the path, the same placeholder as G2M_GET_ADDRESSES.
     */
    G2M_IS_EXTERNAL("api/v1/g2m/is-external/{buyerId}", Method.GET, ApiType.G2M_REST, G2MIsExternalRequest::class.java, G2MIsExternalResponse::class.java),
    /**
     * {id} fills the path. The reply shares OrderDetailResponse with the REST ORDER_DETAIL, whose
     * path has no -v2 suffix.
     */
    G2M_ORDER_DETAIL_V2("api/v1/g2m/order-detail-v2/{id}", Method.GET, ApiType.G2M_REST, G2MOrderDetailV2Request::class.java, OrderDetailResponse::class.java),
    /**
     * A login call that goes to an api/v1/g2m path rather than oauth/token, so it keeps the
     * default JSON content type.
     */
    G2M_OTP_LOGIN("api/v1/g2m/otp-login", Method.POST, ApiType.G2M_REST, G2MOtpLoginRequest::class.java, G2MOtpLoginResponse::class.java),
    /**
     * The second G2M entry on oauth/token with form encoding. It differs from G2M_AUTH_TOKEN only
     * in its request and response classes.
     */
    G2M_PUBLIC_TOKEN("oauth/token", Method.POST, ApiType.G2M_REST, G2MPublicTokenRequest::class.java, G2MPublicTokenResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    G2M_REGISTER("api/v1/g2m/register", Method.POST, ApiType.G2M_REST, G2MRegisterRequest::class.java, G2MRegisterResponse::class.java),
    GENERATE_EMAIL_OTP("api/v1/generate-email-otp", Method.POST, ApiType.REST, GenerateEmailOtpRequest::class.java, GenerateEmailOtpResponse::class.java),
    GENERATE_UPDATE_EMAIL_OTP("api/v1/generate-update-email-otp", Method.POST, ApiType.REST, GenerateUpdateEmailOtpRequest::class.java, GenerateUpdateEmailOtpResponse::class.java),
    /**
     * The constant starts with GET_, but the path has no such segment; only the path string is
     * sent, and the constant name plays no part in it.
     */
    GET_ACTIVE_ORDER_COUNT("api/v1/active-order-count", Method.GET, ApiType.REST, GetActiveOrderCountRequest::class.java, GetActiveOrderCountResponse::class.java),
    GET_ADDITIONAL_ORDER_PAYMENT_OPTIONS("api/v1/additional-order-payment-options", Method.GET, ApiType.REST, GetAdditionalOrderPaymentOptionsRequest::class.java, GetAdditionalOrderPaymentOptionsResponse::class.java),
    /**
     * POST despite the GET_ prefix, with {id} filling the path. GET_G2M_ADDRESS_LOOKUP is the G2M
     * twin with the same response class.
     */
    GET_ADDRESS_LOOKUP("api/v1/address-lookup/{id}", Method.POST, ApiType.REST, GetAddressLookupRequest::class.java, GetAddressLookupResponse::class.java),
    /**
     * {agreementType} fills the path. Parses into AgreementResponse, like GET_LATEST_AGREEMENT and
     * G2M_AGREEMENTS.
     */
    GET_APPROVED_LATEST_AGREEMENT("api/v1/approved-latest-agreement/{agreementType}", Method.GET, ApiType.REST, GetApprovedLatestAgreementRequest::class.java, AgreementResponse::class.java),
    GET_BANNERS("api/v1/banners", Method.GET, ApiType.REST, GetBannersRequest::class.java, GetBannersResponse::class.java),
    GET_BRAND_BANNERS("api/v1/brand-banners", Method.GET, ApiType.REST, GetBrandBannersRequest::class.java, GetBrandBannersResponse::class.java),
    /**
     * POST despite the GET_ prefix; the constant name never sets the method, only methodType does.
     */
    GET_BROAD_BANDS_AVAILABLE_PRODUCTS("api/v1/broad-bands-available-products", Method.POST, ApiType.REST, GetBroadBandsAvailableProductsRequest::class.java, GetBroadBandsAvailableProductsResponse::class.java),
    GET_CARD_BRAND_REGEXES("api/v1/card-brand-regexes", Method.GET, ApiType.REST, GetCardBrandRegexesRequest::class.java, GetCardBrandRegexesResponse::class.java),
    GET_CATEGORIES("api/v1/categories", Method.GET, ApiType.REST, GetCategoriesRequest::class.java, GetCategoriesResponse::class.java),
    GET_CATEGORY_PAGE_BANNERS("api/v1/category-page-banners", Method.GET, ApiType.REST, GetCategoryPageBannersRequest::class.java, GetCategoryPageBannersResponse::class.java),
    /**
     * Also POST despite its name, so the method getter reports "POST" for it.
     */
    GET_CHECKOUT_SUMMARY("api/v1/checkout-summary", Method.POST, ApiType.REST, GetCheckoutSummaryRequest::class.java, GetCheckoutSummaryResponse::class.java),
    /**
     * Start of the REST address chain. {countryId} is used here, then {cityId}, {districtId} and
     * {neighborhoodId} in the district, neighborhood and street queries, each keyed by the level
     * above.
     */
    GET_CITIES_QUERY("api/v1/cities-query/{countryId}", Method.GET, ApiType.REST, GetCitiesQueryRequest::class.java, GetCitiesQueryResponse::class.java),
    GET_CMS_PRODUCT_LIST("api/v1/cms-product-list", Method.GET, ApiType.REST, GetCmsProductListRequest::class.java, GetProductListResponse::class.java),
    GET_COMMUNICATION_CONSENTS("api/v1/communication-consents", Method.GET, ApiType.REST, GetCommunicationConsentsRequest::class.java, GetCommunicationConsentsResponse::class.java),
    /**
     * Shares GetCorporateContentsResponse with GET_CORPORATE_CONTENT_DETAIL, so the list reply and
     * the single-item reply use one model.
     */
    GET_CORPORATE_CONTENTS("api/v1/corporate-contents", Method.GET, ApiType.REST, GetCorporateContentsRequest::class.java, GetCorporateContentsResponse::class.java),
    /**
     * {urlName} fills the path; a urlName of about gives api/v1/corporate-content-detail/about.
     */
    GET_CORPORATE_CONTENT_DETAIL("api/v1/corporate-content-detail/{urlName}", Method.GET, ApiType.REST, GetCorporateContentDetailRequest::class.java, GetCorporateContentsResponse::class.java),
    /**
     * {id} fills the path; id 12 gives api/v1/courier-subscription/12.
     */
    GET_COURIER_SUBSCRIPTION("api/v1/courier-subscription/{id}", Method.GET, ApiType.REST, CourierSubscriptionRequest::class.java, CourierSubscriptionResponse::class.java),
    /**
     * GET_DELIVERY_ADDRESSES and GET_INVOICE_ADDRESSES both parse into AddressesResponse, and
     * neither takes a path placeholder.
     */
    GET_DELIVERY_ADDRESSES("api/v1/delivery-addresses", Method.GET, ApiType.REST, GetDeliveryAddressesRequest::class.java, AddressesResponse::class.java),
    /**
     * Second level of the REST address chain, keyed by a city id.
     */
    GET_DISTRICTS_QUERY("api/v1/districts-query/{cityId}", Method.GET, ApiType.REST, GetDistrictsQueryRequest::class.java, GetDistrictsQueryResponse::class.java),
    GET_EARNINGS_SUMMARY("api/v1/earnings-summary", Method.GET, ApiType.REST, GetEarningsSummaryRequest::class.java, GetEarningsSummaryResponse::class.java),
    GET_EXTRA_BANNER("api/v1/extra-banner", Method.GET, ApiType.REST, GetExtraBannersRequest::class.java, GetExtraBannerResponse::class.java),
    GET_FAVORITE_PRODUCTS("api/v1/favorite-products", Method.GET, ApiType.REST, GetFavoriteProductsRequest::class.java, GetFavoriteProductsResponse::class.java),
    /**
     * POST on the G2M backend, keyed by {id}. The REST GET_ADDRESS_LOOKUP has the same shape and
     * response class.
     */
    GET_G2M_ADDRESS_LOOKUP("api/v1/g2m/address-lookup/{id}", Method.POST, ApiType.G2M_REST, G2MGetAddressLookupRequest::class.java, GetAddressLookupResponse::class.java),
    /**
     * This constant begins with GET_ rather than G2M_, as do its two neighbours, so filtering by
     * the G2M_ name prefix misses all three; apiType G2M_REST is what marks them. Shares
     * GetInitConfigResponse with GET_INIT_CONFIG.
     */
    GET_G2M_INIT_CONFIG("api/v1/g2m/init-config", Method.GET, ApiType.G2M_REST, GetG2MInitConfigRequest::class.java, GetInitConfigResponse::class.java),
    GET_G2M_REGISTER_OTP("api/v1/g2m/register-otp", Method.GET, ApiType.G2M_REST, GetG2MRegisterOtpRequest::class.java, GetG2MRegisterOtpResponse::class.java),
    /**
     * REST counterpart of GET_G2M_INIT_CONFIG, parsed into the same response class. The three
     * init-resource entries after it each have their own response class.
     */
    GET_INIT_CONFIG("api/v1/init-config", Method.GET, ApiType.REST, GetInitConfigRequest::class.java, GetInitConfigResponse::class.java),
    GET_INIT_HTML_RESOURCES("api/v1/init-html-resources", Method.GET, ApiType.REST, GetInitHtmlResourcesRequest::class.java, GetInitHtmlResourcesResponse::class.java),
    GET_INIT_IMAGE_RESOURCES("api/v1/init-image-resources", Method.GET, ApiType.REST, GetInitImageResourcesRequest::class.java, GetInitImageResourcesResponse::class.java),
    GET_INIT_MESSAGE_RESOURCES("api/v1/init-message-resources", Method.GET, ApiType.REST, GetInitMessageResourcesRequest::class.java, GetInitMessageResourcesResponse::class.java),
    GET_INSERT_BANNERS("api/v1/insert-banners", Method.GET, ApiType.REST, GetInsertBannersRequest::class.java, GetInsertBannersResponse::class.java),
    GET_INVOICE_ADDRESSES("api/v1/invoice-addresses", Method.GET, ApiType.REST, GetInvoiceAddressesRequest::class.java, AddressesResponse::class.java),
    GET_LANDING_PAGE_DELIVERY_CARDS("api/v1/landing-page-delivery-cards", Method.GET, ApiType.REST, GetLandingPageDeliveryCardsRequest::class.java, GetLandingPageDeliveryCardsResponse::class.java),
    GET_LAST_BUYER_AGREEMENT("api/v1/last-buyer-agreement", Method.GET, ApiType.REST, GetLastBuyerAgreementsRequest::class.java, GetLastBuyerAgreementsResponse::class.java),
    /**
     * {agreementType} fills the path, as in GET_APPROVED_LATEST_AGREEMENT, and both parse into
     * AgreementResponse.
     */
    GET_LATEST_AGREEMENT("api/v1/latest-agreement/{agreementType}", Method.GET, ApiType.REST, GetLatestAgreementRequest::class.java, AgreementResponse::class.java),
    /**
     * Two placeholders, filled from the PATH fields lat and lon in the order they appear in the
     * path. If the values are written as 41.0 and 29.0, the path becomes
     * api/v1/map-reverse-geocoding/41.0/29.0.
     */
    GET_MAP_REVERSE_GEOCODING("api/v1/map-reverse-geocoding/{lat}/{lon}", Method.GET, ApiType.REST, GetReverseGeocodingRequest::class.java, GetReverseGeocodingResponse::class.java),
    /**
     * POST despite the GET_ prefix.
     */
    GET_MASTERPASS_TOKEN("api/v1/masterpass-token", Method.POST, ApiType.REST, GetMasterpassTokenRequest::class.java, GetMasterpassTokenResponse::class.java),
    GET_MY_WALLET("api/v1/my-wallet", Method.GET, ApiType.REST, GetMyWalletRequest::class.java, GetMyWalletResponse::class.java),
    /**
     * Third level of the REST address chain, keyed by {districtId}.
     */
    GET_NEIGHBORHOOD_QUERY("api/v1/neighborhood-query/{districtId}", Method.GET, ApiType.REST, GetNeighborhoodQueryRequest::class.java, GetNeighborhoodQueryResponse::class.java),
    /**
     * {orderId} fills the path. GET_ORDER_AGREEMENTS_RENDER below is a POST with no placeholder.
     */
    GET_ORDER_AGREEMENTS("api/v1/order-agreements/{orderId}", Method.GET, ApiType.REST, GetOrderAgreementsRequest::class.java, GetOrderAgreementsResponse::class.java),
    GET_ORDER_AGREEMENTS_RENDER("api/v1/order-agreements-render", Method.POST, ApiType.REST, GetOrderAgreementsRenderRequest::class.java, GetOrderAgreementsRenderResponse::class.java),
    /**
     * {id} fills the path. Shares GetOrderCartDetailsResponse with G2M_GET_ORDER_CART_DETAILS_V2.
     */
    GET_ORDER_CART_DETAILS("api/v1/order-cart-details/{id}", Method.GET, ApiType.REST, GetOrderCartDetailsRequest::class.java, GetOrderCartDetailsResponse::class.java),
    /**
     * {orderId} fills the path; orderId 100 gives api/v1/order-invoices/100.
     */
    GET_ORDER_INVOICES("api/v1/order-invoices/{orderId}", Method.GET, ApiType.REST, GetOrderInvoicesRequest::class.java, GetOrderInvoicesResponse::class.java),
    /**
     * Same path as ORDER_RETURN_DEMANDS. This GET and that POST differ in method, request class
     * and response class, and forRequest picks between them by request class.
     */
    GET_ORDER_RETURN_DEMANDS("api/v1/order-return-demands", Method.GET, ApiType.REST, GetOrderReturnDemandsRequest::class.java, ReasonsResponse::class.java),
    GET_PAYMENT_OPTIONS("api/v1/payment-options", Method.GET, ApiType.REST, GetPaymentOptionsRequest::class.java, GetPaymentOptionsResponse::class.java),
    GET_PERSONAL_INFO("api/v1/personal-info", Method.GET, ApiType.REST, GetPersonalInfoRequest::class.java, GetPersonalInfoResponse::class.java),
    GET_PESTICIDES("api/v1/pesticides", Method.GET, ApiType.REST, GetPesticidesRequest::class.java, GetPesticidesResponse::class.java),
    /**
     * GET_PRODUCT_CART_RECOMMENDATIONS and GET_SALES both parse into CmsMainPagesResponse.
     */
    GET_PRODUCT_CART_RECOMMENDATIONS("api/v1/product-cart-recommendations", Method.GET, ApiType.REST, GetProductCartRecommendationsRequest::class.java, CmsMainPagesResponse::class.java),
    GET_PRODUCT_LIST("api/v1/product-list", Method.GET, ApiType.REST, GetProductListRequest::class.java, GetProductListResponse::class.java),
    GET_PROMOTIONS_CHAIN("api/v1/promotions-chain", Method.GET, ApiType.REST, GetPromotionsChainRequest::class.java, GetPromotionsChainResponse::class.java),
    GET_QR_CODE("api/v1/qr-code", Method.GET, ApiType.REST, GetQrCodeRequest::class.java, GetQrCodeResponse::class.java),
    /**
     * {orderShipmentId} fills the path. INVOICE_URL and ORDER_DELIVERED take the same placeholder,
     * while most order entries use {id} or {orderId}.
     */
    GET_REFUNDABLE_ITEMS("api/v1/refundable-items/{orderShipmentId}", Method.GET, ApiType.REST, GetRefundableItemsRequest::class.java, GetRefundableItemsResponse::class.java),
    GET_SALES("api/v1/sales", Method.GET, ApiType.REST, GetSalesRequest::class.java, CmsMainPagesResponse::class.java),
    /**
     * No placeholder, unlike the G2M shipment options, which are keyed by {virtualWarehouseId}.
     */
    GET_SHIPMENT_OPTIONS("api/v1/shipment-options", Method.GET, ApiType.REST, GetShipmentOptionsRequest::class.java, GetShipmentOptionsResponse::class.java),
    GET_SKU_CATEGORIES_TREES("api/v1/sku-categories-trees", Method.GET, ApiType.REST, GetSkuCategoriesTreesRequest::class.java, GetSkuCategoriesTreesResponse::class.java),
    /**
     * {zoneId} fills the path; zoneId 5 gives api/v1/slots/5.
     */
    GET_SLOTS("api/v1/slots/{zoneId}", Method.GET, ApiType.REST, GetSlotsRequest::class.java, GetSlotsResponse::class.java),
    GET_STORIES("api/v1/stories", Method.GET, ApiType.REST, GetStoriesRequest::class.java, GetStoriesResponse::class.java),
    /**
     * Last level of the REST address chain, keyed by {neighborhoodId}.
     */
    GET_STREET_QUERY("api/v1/street-query/{neighborhoodId}", Method.GET, ApiType.REST, GetStreetQueryRequest::class.java, GetStreetQueryResponse::class.java),
    GET_TOPUPS_PAYMENT_OPTIONS("api/v1/topups-payment-options", Method.GET, ApiType.REST, GetTopupsPaymentOptionsRequest::class.java, GetTopupsPaymentOptionsResponse::class.java),
    GET_TOP_LINE_BANNER("api/v1/top-line-banner", Method.GET, ApiType.REST, GetTopLineBannerRequest::class.java, GetTopLineBannerResponse::class.java),
    /**
     * {productId} fills the path, the same placeholder used by SKU_OFFER_DETAIL and its
     * same-brands and similar-products entries.
     */
    GET_VARIANT_SPECS("api/v1/variant-specs/{productId}", Method.GET, ApiType.REST, GetVariantSpecsRequest::class.java, GetVariantSpecsResponse::class.java),
    /**
     * A POST that also takes {agreementType} in the path, like ACCEPT_AGREEMENT.
     */
    INCREASE_AGREEMENT_SHOWN_COUNT("api/v1/increase-agreement-shown-count/{agreementType}", Method.POST, ApiType.REST, IncreaseAgreementShownCountRequest::class.java, IncreaseAgreementShownCountResponse::class.java),
    /**
     * REST twin of G2M_INTROSPECT, with the same path and encoding but a different backend.
     */
    INTROSPECT("oauth/introspect", Method.POST, ApiType.REST, IntrospectRequest::class.java, IntrospectResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    /**
     * {orderShipmentId} fills the path. The reply class is shared with G2M_EXTERNAL_INVOICE_URL.
     */
    INVOICE_URL("api/v1/invoice-url/{orderShipmentId}", Method.GET, ApiType.REST, InvoiceUrlRequest::class.java, InvoiceUrlResponse::class.java),
    /**
     * LOGIN, PUBLIC_LOGIN and REFRESH_TOKEN have the same path, method, backend, content type and
     * response class. The request class is the only thing forRequest can tell them apart by.
     */
    LOGIN("oauth/token", Method.POST, ApiType.REST, LoginRequest::class.java, LoginAndRefreshTokenResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    /**
     * Both date-range option lists, for orders and for the wallet, parse into
     * DateRangeOptionsResponse.
     */
    MY_ORDERS_DATE_RANGE_OPTIONS("api/v1/my-orders-date-range-options", Method.GET, ApiType.REST, MyOrdersDateRangeOptionsRequest::class.java, DateRangeOptionsResponse::class.java),
    MY_WALLET_DATE_RANGE_OPTIONS("api/v1/my-wallet-date-range-options", Method.GET, ApiType.REST, MyWalletDateRangeOptionRequest::class.java, DateRangeOptionsResponse::class.java),
    MY_WALLET_TRANSACTIONS("api/v1/my-wallet-transactions", Method.GET, ApiType.REST, MyWalletTransactionsRequest::class.java, MyWalletTransactionsResponse::class.java),
    /**
     * {id} fills the path; this mirrors ADDITIONAL_ORDER_ABANDON for the main order.
     */
    ORDER_ABANDON("api/v1/order-abandon/{id}", Method.POST, ApiType.REST, OrderAbandonRequest::class.java, OrderAbandonResponse::class.java),
    /**
     * A POST keyed by {orderShipmentId}: 55 gives api/v1/order-delivered/55.
     */
    ORDER_DELIVERED("api/v1/order-delivered/{orderShipmentId}", Method.POST, ApiType.REST, OrderDeliveredRequest::class.java, OrderDeliveredResponse::class.java),
    /**
     * {id} fills the path; G2M_ORDER_DETAIL_V2 parses into the same response class.
     */
    ORDER_DETAIL("api/v1/order-detail/{id}", Method.GET, ApiType.REST, OrderDetailRequest::class.java, OrderDetailResponse::class.java),
    /**
     * {id} fills the path; order 42 gives api/v1/order-result/42.
     */
    ORDER_RESULT("api/v1/order-result/{id}", Method.GET, ApiType.REST, GetOrderResultRequest::class.java, GetOrderResultResponse::class.java),
    /**
     * POST twin of GET_ORDER_RETURN_DEMANDS on the same path, with its own request and response
     * classes.
     */
    ORDER_RETURN_DEMANDS("api/v1/order-return-demands", Method.POST, ApiType.REST, OrderReturnDemandsRequest::class.java, OrderReturnDemandsResponse::class.java),
    ORDER_SHIPMENT_REVIEWS("api/v1/order-shipment-reviews", Method.POST, ApiType.REST, OrderShipmentReviewsRequest::class.java, OrderShipmentReviewsResponse::class.java),
    POST_MAP_SEARCH_ADDRESS("api/v1/post-map-search-address", Method.POST, ApiType.REST, PostMapSearchAddressRequest::class.java, PostMapSearchAddressResponse::class.java),
    /**
     * Shares MyOrdersResponse with ACTIVE_ORDERS.
     */
    PREVIOUS_ORDERS("api/v1/previous-orders", Method.GET, ApiType.REST, PreviousOrdersRequest::class.java, MyOrdersResponse::class.java),
    /**
     * A form-encoded oauth/token call on REST; it differs from LOGIN only in its request class.
     */
    PUBLIC_LOGIN("oauth/token", Method.POST, ApiType.REST, PublicLoginRequest::class.java, LoginAndRefreshTokenResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    /**
     * The third REST entry on oauth/token, with the same response class as LOGIN and PUBLIC_LOGIN.
     */
    REFRESH_TOKEN("oauth/token", Method.POST, ApiType.REST, RefreshTokenRequest::class.java, LoginAndRefreshTokenResponse::class.java, ContentType.APPLICATION_X_WWW_FORM_URL_ENCODED),
    REGISTER_BROAD_BANDS("api/v1/register-broad-bands", Method.POST, ApiType.REST, RegisterBroadBandsRequest::class.java, RegisterBroadBandsResponse::class.java),
    REMOVE_AND_ADD_FAVORITE("api/v1/remove-and-add-favorite", Method.POST, ApiType.REST, RemoveAndAddFavoriteRequest::class.java, RemoveAndAddFavoriteResponse::class.java),
    REVIEW_QUESTIONS("api/v1/review-questions", Method.GET, ApiType.REST, ReviewQuestionsRequest::class.java, ReviewQuestionsResponse::class.java),
    SEARCH_SUGGESTION("api/v1/search-suggestion", Method.GET, ApiType.REST, SearchSuggestionRequest::class.java, SearchSuggestionResponse::class.java),
    /**
     * {orderId} fills the path. ORDER_SHIPMENT_REVIEWS above is a POST with no placeholder.
     */
    SHIPMENT_REVIEWS("api/v1/shipment-reviews/{orderId}", Method.GET, ApiType.REST, ShipmentReviewsRequest::class.java, ShipmentReviewsResponse::class.java),
    /**
     * Parses into BaseResponse, so through this table only the base fields are typed. {productId}
     * fills the path.
     */
    SKU_OFFER_DETAIL("api/v1/sku-offer-detail/{productId}", Method.GET, ApiType.REST, SkuOfferDetailRequest::class.java, BaseResponse::class.java),
    /**
     * Keyed by {skuOfferId}, while the base SKU_OFFER_DETAIL uses {productId}.
     */
    SKU_OFFER_DETAIL_ADDON_ASSEMBLER("api/v1/sku-offer-detail-addon-assembler/{skuOfferId}", Method.GET, ApiType.REST, SkuOfferDetailAddonAssemblerRequest::class.java, SkuOfferDetailAddonAssemblerResponse::class.java),
    /**
     * {externalSkuId} is a third kind of id among the sku-offer-detail entries, so this request
     * class needs a PATH field with that name.
     */
    SKU_OFFER_DETAIL_ESTIMATED_DELIVERY("api/v1/sku-offer-detail-estimated-delivery/{externalSkuId}", Method.GET, ApiType.REST, SkuOfferDetailEstimatedDeliveryRequest::class.java, SkuOfferDetailEstimatedDeliveryResponse::class.java),
    SKU_OFFER_DETAIL_PERSONALIZED("api/v1/sku-offer-detail-personalized/{skuOfferId}", Method.GET, ApiType.REST, SkuOfferDetailPersonalizedRequest::class.java, SkuOfferDetailPersonalizedResponse::class.java),
    /**
     * SAME_BRANDS and SIMILAR_PRODUCTS both take {productId} and both parse into
     * SkuOfferDetailRecommendedProductsResponse.
     */
    SKU_OFFER_DETAIL_SAME_BRANDS("api/v1/sku-offer-detail-same-brands/{productId}", Method.GET, ApiType.REST, SkuOfferDetailSameBrandsRequest::class.java, SkuOfferDetailRecommendedProductsResponse::class.java),
    SKU_OFFER_DETAIL_SIMILAR_PRODUCTS("api/v1/sku-offer-detail-similar-products/{productId}", Method.GET, ApiType.REST, SkuOfferDetailSimilarProductsRequest::class.java, SkuOfferDetailRecommendedProductsResponse::class.java),
    /**
     * {id} fills the path; id 3 gives api/v1/special-landing-page/3.
     */
    SPECIAL_LANDING_PAGE("api/v1/special-landing-page/{id}", Method.GET, ApiType.REST, SpecialLandingPageRequest::class.java, SpecialLandingPageResponse::class.java),
    STOCK_REFILL_SKU_OFFERS("api/v1/stock-refill-sku-offers", Method.POST, ApiType.REST, StockRefillSkuOffersRequest::class.java, StockRefillSkuOffersResponse::class.java),
    /**
     * A POST with no placeholder, while TICKET_LATEST_ORDERS and TICKET_PROPERTIES below are GETs.
     */
    TICKETS("api/v1/tickets", Method.POST, ApiType.REST, TicketsRequest::class.java, TicketsResponse::class.java),
    TICKET_LATEST_ORDERS("api/v1/ticket-latest-orders", Method.GET, ApiType.REST, TicketLatestOrdersRequest::class.java, TicketLatestOrdersResponse::class.java),
    TICKET_PROPERTIES("api/v1/ticket-properties", Method.GET, ApiType.REST, TicketPropertiesRequest::class.java, TicketPropertiesResponse::class.java),
    /**
     * A PUT keyed by {id} that returns SavedAddressesResponse like ADD_ADDRESS. Six entries use
     * PUT, and all of them are under update- paths.
     */
    UPDATE_ADDRESS("api/v1/update-address/{id}", Method.PUT, ApiType.REST, UpdateAddressRequest::class.java, SavedAddressesResponse::class.java),
    UPDATE_CART("api/v1/update-cart", Method.PUT, ApiType.REST, UpdateCartRequest::class.java, UpdateCartResponse::class.java),
    /**
     * Parses into BaseResponse, as UPDATE_PERSONAL_INFO does.
     */
    UPDATE_COMMUNICATION_CONSENTS("api/v1/update-communication-consents", Method.PUT, ApiType.REST, UpdateCommunicationConsentsRequest::class.java, BaseResponse::class.java),
    UPDATE_EMAIL("api/v1/update-email", Method.PUT, ApiType.REST, UpdateEmailRequest::class.java, UpdateEmailResponse::class.java),
    /**
     * The reply is plain BaseResponse, while GET_PERSONAL_INFO reads the data back into its own
     * response class.
     */
    UPDATE_PERSONAL_INFO("api/v1/update-personal-info", Method.PUT, ApiType.REST, UpdatePersonalInfoRequest::class.java, BaseResponse::class.java),
    UPDATE_PHONE("api/v1/update-phone", Method.PUT, ApiType.REST, UpdatePhoneRequest::class.java, UpdatePhoneResponse::class.java),
    /**
     * The semicolon after the last entry is required because the enum declares members below it.
     * Entries added before it end with a comma, and an entry added after it must take over the
     * semicolon.
     */
    VERIFY_EMAIL_OTP("api/v1/verify-email-otp", Method.POST, ApiType.REST, VerifyEmailOtpRequest::class.java, VerifyEmailOtpResponse::class.java);
    /** The HTTP method's name, e.g. "GET". */
    val method: String
        get() = when (methodType) {
            // Maps the Volley Method int back to a name. Any value without a branch, such as
            // Volley's HEAD or DEPRECATED_GET_OR_POST, falls to else and reads as "GET", so method
            // may not match methodType.
            Method.GET -> "GET"
            Method.POST -> "POST"
            Method.PUT -> "PUT"
            Method.DELETE -> "DELETE"
            Method.PATCH -> "PATCH"
            else -> "GET"
        }

    /** The backend the call goes to; ApiManager picks headers and base URL by it. */
    fun resolveApiType(): ApiType = apiType

    /**
     * forRequest scans values() in declaration order and returns the first entry whose
     * requestClass equals the argument. The comparison is exact, so a subclass of a mapped request
     * class does not match. values() builds a new array on every call. If two entries ever shared
     * a request class, the earlier one would win.
     */
    companion object {
        /**
         * The endpoint a request class is sent to. A request class with no endpoint is a
         * programming error.
         */
        @JvmStatic
        fun forRequest(requestClass: Class<*>): ApiEndpoint = values().firstOrNull { it.requestClass == requestClass }
            ?: throw IllegalArgumentException("No ApiEndpoint for ${requestClass.name}")
    }
}
