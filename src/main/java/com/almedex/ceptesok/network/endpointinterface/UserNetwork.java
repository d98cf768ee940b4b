/*
 * Declares the account, order and messaging HTTP endpoints as a Retrofit interface; Retrofit
 * generates the implementation, and each method returns an unexecuted Call that only sends the
 * request once the caller executes or enqueues it. Form methods send their @Field values as
 * URL-encoded key/value pairs in the request body, two methods send a serialized request object
 * instead, and the relative paths resolve against the client's base URL. The users/me methods take
 * no token or id parameter.
 */
package com.almedex.ceptesok.network.endpointinterface;

import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.request.RegisterRequest;
import com.almedex.ceptesok.network.model.request.UserProfileUpdateRequest;
import com.almedex.ceptesok.network.model.response.ChangePasswordResponse;
import com.almedex.ceptesok.network.model.response.FacebookLoginResponse;
import com.almedex.ceptesok.network.model.response.FaqResponse;
import com.almedex.ceptesok.network.model.response.LatestOrderResponse;
import com.almedex.ceptesok.network.model.response.MessageTitleResponse;
import com.almedex.ceptesok.network.model.response.OrderNoticeResponse;
import com.almedex.ceptesok.network.model.response.OrdersDetailResponse;
import com.almedex.ceptesok.network.model.response.ResendMessageResponse;
import com.almedex.ceptesok.network.model.response.SelectStoreResponse;
import com.almedex.ceptesok.network.model.response.SetReceiverPersonResponse;
import com.almedex.ceptesok.network.model.response.UserActivateResponse;
import com.almedex.ceptesok.network.model.response.UserInitResponse;
import com.almedex.ceptesok.network.model.response.UserLoginResponse;
import com.almedex.ceptesok.network.model.response.UserOrdersResponse;
import com.almedex.ceptesok.network.model.response.UserRegisterResponse;
import com.almedex.ceptesok.network.model.response.UserUpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserNetwork {

    /**
     * Takes no arguments; userLogout below parses its reply into this same UserInitResponse type.
     */
    @GET("users/init")
    Call<UserInitResponse> userInit();

    /**
     * Identifier and password go as form fields in the POST body, not in the URL; getMe reuses
     * UserLoginResponse for its reply.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<UserLoginResponse> userLogin(@Field("identifier") String identifier,
                                      @Field("password") String password);

    @FormUrlEncoded
    @POST("users/facebook")
    Call<FacebookLoginResponse> userLoginWithFacebook(@Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("users/password/remember/send-code")
    Call<BaseResponse> rememberSendCode(@Field("mobile_number") String mobileNumber);

    /**
     * Takes the same mobile_number field as rememberSendCode, together with a verification_code
     * and the new password.
     */
    @FormUrlEncoded
    @POST("users/password/remember/reset")
    Call<BaseResponse> rememberReset(@Field("mobile_number") String mobileNumber,
                                     @Field("verification_code") String verificationCode,
                                     @Field("password") String password);

    /**
     * The explicit JSON Content-Type header accompanies a RegisterRequest that the client's
     * converter serializes; updateProfile sends its body without such a header.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("users/signup")
    Call<UserRegisterResponse> userRegister(@Body RegisterRequest body);

    /**
     * activation_type is sent as a decimal int; UserActivationTypeEnum.getValue() yields codes of
     * this form (0 or 1).
     */
    @FormUrlEncoded
    @POST("users/activate")
    Call<UserActivateResponse> userActivate(@Field("activation_type") int activationType,
                                            @Field("mobile_number") String mobileNumber,
                                            @Field("activation_code") String activationCode);

    /**
     * phone_changed is an int field rather than a boolean, so passing 1 sends phone_changed=1.
     */
    @FormUrlEncoded
    @POST("users/activate/resend")
    Call<ResendMessageResponse> resendMessage(@Field("phone_changed") int phoneChange,
                                              @Field("mobile_number") String mobileNumber);

    /**
     * The token travels as a form field, and the reply is parsed as UserInitResponse, the type
     * userInit returns.
     */
    @FormUrlEncoded
    @POST("users/logout")
    Call<UserInitResponse> userLogout(@Field("token") String token);

    @GET("faqs")
    Call<FaqResponse> getFaq();

    @GET("users/me/orders")
    Call<UserOrdersResponse> getMyOrders();

    @GET("users/me/orders/latest")
    Call<LatestOrderResponse> getLatestOrder();

    @GET("users/me/orders/notice")
    Call<OrderNoticeResponse> getNoticeOrder();

    @GET("users/me")
    Call<UserLoginResponse> getMe();

    @FormUrlEncoded
    @POST("users/me/store")
    Call<SelectStoreResponse> selectStore(@Field("store_id") String storeId);

    /**
     * The id argument fills the {id} path segment, so getOrderDetail(42) requests
     * users/me/orders/42.
     */
    @GET("users/me/orders/{id}")
    Call<OrdersDetailResponse> getOrderDetail(@Path("id") int id);

    /**
     * The new password comes first and the old one second; swapping the arguments at a call site
     * sends each value under the other field name.
     */
    @FormUrlEncoded
    @POST("users/password/change")
    Call<ChangePasswordResponse> changePassword(@Field("password") String password,
                                                @Field("old_password") String oldPassword);

    /**
     * PUT with a UserProfileUpdateRequest body and no explicit Content-Type header, so the
     * converter's content type applies.
     */
    @PUT("users/me")
    Call<UserUpdateResponse> updateProfile(@Body UserProfileUpdateRequest body);

    /**
     * recipient_name and mobile_number are strings, while sale_id is sent as a decimal int.
     */
    @FormUrlEncoded
    @POST("users/delivery")
    Call<SetReceiverPersonResponse> setReceivePerson(@Field("recipient_name") String recipientName,
                                                     @Field("mobile_number") String mobileNumber,
                                                     @Field("sale_id") int saleId);

    @GET("tickets/categories")
    Call<MessageTitleResponse> getMessageTitle();

    /**
     * All three values are form fields; category_id is sent as a decimal int.
     */
    @FormUrlEncoded
    @POST("tickets")
    Call<BaseResponse> sendMessage(@Field("category_id") int categoryId,
                                   @Field("subject") String subject,
                                   @Field("message") String message);

}
