/*
 * Holds app-wide settings read from one response: version numbers for android and huawei, URLs,
 * captcha action names, contact details, feature flags, map defaults and bag prices. Every field
 * is nullable and starts null, so a key that the payload lacks leaves its field null, and each
 * reader must supply its own fallback. Most fields are var and can be changed after parsing; the
 * val fields cannot be reassigned from Kotlin.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.google.gson.annotations.SerializedName
import com.almedex.ceptesok.model.entity.Balance

class GetInitConfigResponse : BaseResponse() {
    var hostUrlImage: String? = null
    val androidForceUpdateVersion: Int? = null
    val androidSoftUpdateVersion: Int? = null
    val huaweiForceUpdateVersion: Int? = null
    val huaweiSoftUpdateVersion: Int? = null
    var buyerPhoneUpdateCaptchaAction: String? = null
    var ticketCaptchaAction: String? = null
    var countryPhoneAreaCode: String? = null
    var webBaseUrl: String? = null
    var isFirebaseLogEnabled: Boolean? = null
    var cartUpdateDebounceTime: Int? = null
    var winCampaignUrl: String? = null
    val currentLocationRange: Double? = null
    val defaultStoreLocationOnMapLat: Double? = null
    val defaultStoreLocationOnMapLon: Double? = null
    var qrCodeDuration: Int? = null
    var showMaintenance: Boolean? = null
    var showMaintenanceText: String? = null
    var isG2mTabEnabled: Boolean? = null
    var pdpShippingDeliveryTitle: String? = null
    var cartShippingDeliveryTitle: String? = null
    /**
     * Fields such as hotProductCategoryIds and callIdentificationNumbers are typed as a single
     * String, not a collection, so any splitting into separate values is left to the code that
     * reads them.
     */
    var hotProductCategoryIds: String? = null
    var callIdentificationLabel: String? = null
    var callIdentificationNumbers: String? = null
    var displaySokNet: Boolean? = null
    val ekstraCargoDay: String? = null
    var customerServicesPageContactEmail: String? = null
    var customerServicesPageContactPhone: String? = null
    var customerServicesPageCallStoreText: String? = null
    var customerServicesPageMediationContactEmail: String? = null
    var listedNotificationCount: Int? = null
    var bagPlasticPrice: Balance? = null
    var bagClothPrice: Balance? = null
    var defaultStoreId: String? = null
    var defaultExtraStoreId: String? = null
    var customerPhoneChange: Boolean? = null
    val nutritionFactsTitle: String? = null
    val nutritionFactsDescription: String? = null
    var homeScreenWinButtonURL: String? = null

    /**
     * Gson maps the JSON key G2M_AUTH_REDIRECT_URI to this field; without the annotation it would
     * look for the key g2mAuthRedirectUri.
     */
    @SerializedName("G2M_AUTH_REDIRECT_URI")
    var g2mAuthRedirectUri: String? = null
    var g2mPilotTestUsers: String? = null
}
