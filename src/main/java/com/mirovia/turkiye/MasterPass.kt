/*
 * Wraps calls to a payment service behind one class whose constructor fills static configuration
 * in the companion object. Most public methods store the caller's token as the current
 * authorization, build a request object from their arguments plus the stored merchant id, and
 * serialize it to JSON with a gson instance. They then hand it to a request sender, with the
 * caller's listener wrapped in a DispatchHolder or ClientHandler. Calls that carry a new card
 * validate it through CardValidator and RSA-encrypt the card number and CVV before building the
 * request. The two OTP calls first require Result.authToken to be non-empty, and the two
 * validation starters load a page in an MPWebView instead of sending a request.
 */
package com.mirovia.turkiye

import security.CryptoUtils

import app.dispatch.DispatchHolder

import app.api.ApiClients
import app.api.ApiEndpoint
import app.api.FailureResult
import app.api.ServiceClients
import app.api.SharedObjects
import app.api.SharedObjectsBase
import app.api.SuccessResult
import app.api.CardValidator

import app.integration.Result

import app.encoders.ClientHandler


import com.mirovia.turkiye.enums.AccountChangeKind
import com.mirovia.turkiye.enums.AccountKeyType
import com.mirovia.turkiye.enums.AuthType
import com.mirovia.turkiye.enums.MPCurrencyCode
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.enums.PaymentType
import com.mirovia.turkiye.enums.Secure3DModel
import com.mirovia.turkiye.listener.AccountAccessRequestListener
import com.mirovia.turkiye.listener.AddCardListener
import com.mirovia.turkiye.listener.AddUserIdListener
import com.mirovia.turkiye.listener.CompleteRegistrationListener
import com.mirovia.turkiye.listener.InitRegisterAndPurchaseListener
import com.mirovia.turkiye.listener.LinkToMerchantListener
import com.mirovia.turkiye.listener.LoanUrlListener
import com.mirovia.turkiye.listener.LoanUrlResponseListener
import com.mirovia.turkiye.listener.PaymentResponseListener
import com.mirovia.turkiye.listener.RecurringOrderDeleteListener
import com.mirovia.turkiye.listener.RecurringOrderListener
import com.mirovia.turkiye.listener.RemoveCardListener
import com.mirovia.turkiye.listener.ResendOtpListener
import com.mirovia.turkiye.listener.Transaction3DListener
import com.mirovia.turkiye.listener.UpdateUserIdListener
import com.mirovia.turkiye.listener.UpdateUserMsisdnListener
import com.mirovia.turkiye.listener.VerifyListener
import com.mirovia.turkiye.models.account.AddCardRequest
import com.mirovia.turkiye.models.account.AddUserIdRequest
import com.mirovia.turkiye.models.account.CompleteRegistrationRequest
import com.mirovia.turkiye.models.account.LinkToMerchantRequest
import com.mirovia.turkiye.models.account.RecurringOrderDeleteRequest
import com.mirovia.turkiye.models.account.RecurringOrderRegisterRequest
import com.mirovia.turkiye.models.account.RecurringOrderUpdateRequest
import com.mirovia.turkiye.models.account.RemoveCardRequest
import com.mirovia.turkiye.models.account.UpdateUserIdRequest
import com.mirovia.turkiye.models.account.UpdateUserMsisdnRequest
import com.mirovia.turkiye.models.loan.LoanRequest
import com.mirovia.turkiye.models.payment.BillDetails
import com.mirovia.turkiye.models.payment.BuyerDetails
import com.mirovia.turkiye.models.payment.CustomParameters
import com.mirovia.turkiye.models.payment.DeliveryDetails
import com.mirovia.turkiye.models.payment.DirectPaymentRequest
import com.mirovia.turkiye.models.payment.MokaSubDealerDetails
import com.mirovia.turkiye.models.payment.OrderDetails
import com.mirovia.turkiye.models.payment.OrderProductsDetails
import com.mirovia.turkiye.models.payment.OtherDetails
import com.mirovia.turkiye.models.payment.PaymentRequest
import com.mirovia.turkiye.models.payment.RegisterAndPurchaseRequest
import com.mirovia.turkiye.models.payment.Reward
import com.mirovia.turkiye.models.payment.SubMerchant
import com.mirovia.turkiye.models.payment.Terminal
import com.mirovia.turkiye.models.validateflow.ResendOtpRequest
import com.mirovia.turkiye.models.validateflow.VerifyRequest
import com.mirovia.turkiye.mp.Loggable
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import com.mirovia.turkiye.view.MPWebView
import com.mirovia.turkiye.view.MasterPassTextHelper

import java.util.ArrayList
import java.util.HashMap

/**
 * The constructor only copies its arguments into the companion object, and every method reads
 * configuration from there rather than from instance properties, so all instances see the values
 * of the most recently constructed one.
 */
class MasterPass(
    merchantId: Long,
    terminalGroupId: String? = null,
    language: String? = null,
    logVerbose: Boolean? = null,
    bUrl: String,
    mSecretKey: String? = null
) {
    companion object{
        /**
         * Stays 0 until an instance is constructed; each request built below copies whatever value
         * is here at call time.
         */
        var merchantId: Long = 0
        /**
         * Written from the required bUrl argument on every construction.
         */
        @JvmField var baseUrl: String? = null
        /**
         * Private, so only construction can change it; directPayment, registerAndPurchase, payment
         * and creditLoanUrl copy it into their requests, as null when no group was given.
         */
        private var terminalGroupId: String? = null
        /**
         * This default is kept when the language argument is null; init assigns the argument only
         * when one is given.
         */
        @JvmField var language: String? = "tr-TR"
        /**
         * Empty until the first call that runs setAuthorizationToken; each such call overwrites
         * it, so it holds the jToken of the most recent call.
         */
        @JvmField var tokenAuthorization : String = ""
        /**
         * Starts as false, but construction writes the argument straight through, so an instance
         * built without logVerbose leaves this null.
         */
        @JvmField var logVerbose: Boolean? = false
        var mSecretKey: String? = null
        @JvmField var logs: ((String) -> Void?)? = null
    }
    /**
     * Runs on every construction and overwrites all companion fields, including those whose
     * argument is null, before logging the start-up messages.
     */
    init {
        baseUrl = bUrl
        Companion.merchantId = merchantId
        Companion.terminalGroupId = terminalGroupId
        // A null argument writes "tr-TR" here, so a later instance built without a language
        // replaces an earlier value: "en-US" followed by a null argument ends as "tr-TR".
        Companion.language = language ?: "tr-TR"
        Companion.logVerbose = logVerbose
        Companion.mSecretKey = mSecretKey
        Loggable.pushLog("Masterpass SDK initialized successfully. \uD83C\uDF89")
        // This version string matches the "SdkVersion" value that accountAccess sends, so the two
        // literals have to change together.
        Loggable.pushLog("Masterpass version:  2.4.11")
    }
    /**
     * Every request method except startLoanUrlValidation calls this first, so the stored token is
     * replaced even when the call then fails local validation and sends nothing.
     */
    private fun setAuthorizationToken(token : String) {
        Companion.tokenAuthorization = token
    }

    
    /**
     * Charges a card typed into the app: the card is validated, its number and CVV are encrypted,
     * and a DirectPaymentRequest goes to DIRECT_PAYMENT with the listener wrapped in a
     * DispatchHolder.
     */
    fun directPayment(
        jToken: String,
        userId: String? =null,
        card: MPCard? = null,
        identityNo: String? =null,
        payerId: String? =null,
        payerName: String? = null,
        payerPhone: String? = null,
        currencyCode: MPCurrencyCode? = null,
        paymentType: PaymentType? =null,
        orderDescription: String? =null,
        installmentCount: Int? = null,
        subMerchant: SubMerchant? = null,
        rewards: ArrayList<Reward>? = null,
        orderDetails: OrderDetails? = null,
        authType: AuthType? = null,
        orderProducts: OrderProductsDetails? = null,
        buyerDetails: BuyerDetails? = null,
        billDetails: BillDetails? = null,
        deliveryDetails: DeliveryDetails? = null,
        otherDetails: OtherDetails? = null,
        model: Secure3DModel? = null,
        terminalDetails: Terminal? = null,
        customParameters: CustomParameters? = null,
        recurringDetails: HashMap<String, String>? = null,
        directPaymentListener: PaymentResponseListener
    ) {
        setAuthorizationToken(jToken) // Set the access token
        // The sender is read once from SharedObjectsBase, the same holder that supplies the
        // encryption bridge, text helper and gson used below.
        val requestSender = SharedObjectsBase.requestSender

        card?.let {cardInfo ->

            cardInfo.let {
                // Validation runs before any encryption, so a card that fails it never reaches the
                // bridge.
                val errorAlert = CardValidator.validate(it)
                if (errorAlert is FailureResult){
                    // The formatted message for the failure reason is logged, and the same reason
                    // and message are then wrapped in the ServiceError passed to the listener.
                    Loggable.pushLog(Result.errorMessage(errorAlert.reason,""))
                    // Because let is inline, this return leaves directPayment itself, not only the
                    // lambda, which is what stops the request from being built after onFailed.
                    return directPaymentListener.onFailed(ServiceError(errorAlert.reason,Result.errorMessage(errorAlert.reason,"")))
                }
            }

            // Values are matched to DirectPaymentRequest by position, so their order must follow
            // its parameter list; swapping two String arguments such as payerName and payerPhone
            // would still compile but send wrong data. The CVV is encrypted only when present and
            // stays null otherwise. Each enum is reduced to a plain value (name, type or
            // authName), and a null enum gives a null field.
            val directPaymentRequest = DirectPaymentRequest(
                merchantId,
                userId,
                if (cardInfo.cvv != null)
                    SharedObjectsBase.bridge.encryptRsa(SharedObjectsBase.textHelper.getText(cardInfo.cvv)) else null,
                SharedObjectsBase.bridge.encryptRsa(SharedObjectsBase.textHelper.getText(cardInfo.cardNo)),
                identityNo,
                cardInfo.cardHolder,
                cardInfo.date,
                payerId,
                payerName,
                payerPhone,
                terminalGroupId,
                currencyCode?.name,
                paymentType?.type,
                orderDescription,
                installmentCount,
                "Android",
                subMerchant,
                rewards,
                orderDetails,
                authType?.authName,
                Result.generateRequestId(),
                orderProducts,
                buyerDetails,
                billDetails,
                deliveryDetails,
                otherDetails,
                model?.name,
                terminalDetails,
                customParameters,
                recurringDetails
            )
            // Serialization happens only after all encryption, so the JSON holds the encrypted
            // card number and CVV, not the text read from the fields.
            val jsonRequest = SharedObjectsBase.gson.toJson(directPaymentRequest)
            requestSender.send(ApiEndpoint.DIRECT_PAYMENT, null, jsonRequest, DispatchHolder(23,directPaymentListener))
        }
    }

    /**
     * Saves a card to an account; unlike directPayment the card is required, and encryption goes
     * through CryptoUtils with ServiceClients' text helper instead of the SharedObjectsBase
     * bridge.
     */
    fun addCard(
        jToken: String,
        accountKey: String? =null,
        keyType: AccountKeyType? =null,
        userId: String? =null,
        card: MPCard,
        cardAlias: String?=null,
        isDefault : Boolean?=null,
        cardLabel: String? = null,
        authType: AuthType? =null,
        recurringDetails :HashMap<String, String>? = null,
        addCardListener: AddCardListener
    ) {
        // Set the access token
        setAuthorizationToken(jToken)

        // Same validate, log and fail sequence as directPayment; since card cannot be null here,
        // validation runs on every call.
        val errorAlert = CardValidator.validate(card)
        if (errorAlert is FailureResult){
            Loggable.pushLog(Result.errorMessage(errorAlert.reason,""))
            return addCardListener.onFailed(ServiceError(errorAlert.reason,Result.errorMessage(errorAlert.reason,"")))
        }

        // Encrypt sensitive card information
        val encryptedCardNo = CryptoUtils.encryptRsa(ServiceClients.textHelper.getText(card.cardNo))
        // A card without a CVV yields null here, and that null is passed on in the request as is.
        val encryptedCvv = card.cvv?.let {
            CryptoUtils.encryptRsa(ServiceClients.textHelper.getText(it))
        }

        // Create the request payload

        val addCardRequest =  AddCardRequest(
        merchantId,
        userId,
        accountKey,
        keyType?.accountKey,
        encryptedCardNo,
        card.getDate(),
        encryptedCvv,
        cardAlias,
        card.getCardHolder(),
        cardLabel,
        "Android",
        Result.generateRequestId(),
        isDefault,
        authType?.authName,
        recurringDetails)

        // AddCardRequest is filled by position as well, so its parameter order must be kept in
        // step with the list above.
        val jsonRequest = ServiceClients.gson.toJson(addCardRequest)

        // Sent through ServiceClients' sender with the listener wrapped in a ClientHandler rather
        // than a DispatchHolder.
        ServiceClients.requestSender.send(ApiEndpoint.ADD_CARD, null, jsonRequest, ClientHandler(5,addCardListener))

    }

    
    /**
     * Removes a card by sending the stored merchant id, the two optional identifiers and the
     * "Android" channel; nothing is checked locally, so null identifiers are passed on to the
     * request unchanged.
     */
    fun removeCard(jToken: String, codeToken: String? = null ,eurekaIdentifier: String? = null, removeCardListener: RemoveCardListener){

        setAuthorizationToken(jToken)
        val removeCardRequest = RemoveCardRequest(merchantId,codeToken,eurekaIdentifier,"Android")
        val jsonRequest = ServiceClients.gson.toJson(removeCardRequest)
        ServiceClients.requestSender.send(ApiEndpoint.REMOVE_CARD,null,jsonRequest,DispatchHolder(27,removeCardListener))

    }
    
    /**
     * Sends the identity number, card token and user id with the stored merchant id to
     * ADD_USER_ID; every argument but the token and listener may be null.
     */
    fun addUserId(jToken: String, identityNo: String? =null, cardToken: String? =null, userId: String? =null, addUserIdListener: AddUserIdListener){
        setAuthorizationToken(jToken)
        val addUserIdRequest = AddUserIdRequest(identityNo, merchantId, cardToken, userId, "Android")
        val jsonRequest = ServiceClients.gson.toJson(addUserIdRequest)
        ServiceClients.requestSender.send(ApiEndpoint.ADD_USER_ID, null, jsonRequest, DispatchHolder(4, addUserIdListener))
    }
    /**
     * Unlike the JSON calls, this one passes its values to the sender as a parameter map with a
     * null body.
     */
    fun accountAccess(jToken: String, accountKey: String? =null, keyType: AccountKeyType? =null, userId: String? =null, accountAccessRequestListener: AccountAccessRequestListener){
        setAuthorizationToken(jToken)
        // Account access sends its values as a parameter map instead of a JSON body
        val params = HashMap<String, Any>()
        // Null strings become "" so every key is present: with only userId = "u1", the map holds
        // AccountKey "", AccountKeyType "", UserId "u1", plus the merchant id, version and
        // channel.
        params["AccountKey"] = accountKey ?: ""
        params["AccountKeyType"] = keyType?.accountKey ?: ""
        // The merchant id goes in as a Long, since the map's values are typed Any.
        params["MerchantId"] = merchantId
        params["UserId"] = userId ?: ""
        // Hard-coded version literal, matching the one logged at construction.
        params["SdkVersion"] = "2.4.11"
        params["SourceChannel"] = "Android"
        ServiceClients.requestSender.send(ApiEndpoint.ACCOUNT_ACCESS, params, null, DispatchHolder(3, accountAccessRequestListener))
    }

    /**
     * Sends Result.authToken, whatever it holds at call time, with the approval flag. Unlike
     * resendOtp and verify, there is no check here that the token is empty.
     */
    fun completeRegistration(jToken: String, accountKey: String? =null, userId: String? =null, isApproved: Boolean? =null, completeRegistrationListener: CompleteRegistrationListener){
        setAuthorizationToken(jToken)
        val completeRegistrationRequest = CompleteRegistrationRequest(merchantId, accountKey, userId, "Android", isApproved, Result.authToken)
        ServiceClients.requestSender.send(ApiEndpoint.COMPLETE_REGISTRATION, null, ServiceClients.gson.toJson(completeRegistrationRequest), ClientHandler(6, completeRegistrationListener))
    }
    
    /**
     * Builds no request: after the token is stored, the url and listener are handed to the web
     * view, and a null url is passed through unchanged.
     */
    fun start3DValidation(jToken: String, mpWebView: MPWebView, url: String? = null, transaction3DListener: Transaction3DListener) {
        setAuthorizationToken(jToken)
        mpWebView.loadUrl(url, transaction3DListener)
    }
    
   
    /**
     * Asks the service to send the one-time code again, identified by the stored merchant id and
     * Result.authToken.
     */
    fun resendOtp(jToken: String,resendOtpListener: ResendOtpListener){
        setAuthorizationToken(jToken)
        // The request carries Result.authToken, not jToken; jToken only replaces the companion
        // token.
        val token = Result.authToken
        val requestSender = ApiClients.requestSender

        // Validating Data

        if (token.isEmpty()){
            Loggable.pushLog(Result.errorMessage(MPError.TokenIsEmpty,""))
            // An empty token ends the call with TokenIsEmpty before any request is built, and the
            // listener's onFailed runs directly inside this call.
            return resendOtpListener.onFailed(ServiceError(MPError.TokenIsEmpty,Result.errorMessage(MPError.TokenIsEmpty,"")))
        }

        // Creating and Sending Request
        val resendOtpRequest = ResendOtpRequest(merchantId,token)
        val jsonRequest = ApiClients.gson.toJson(resendOtpRequest)
        // Sent through ApiClients' sender, not ServiceClients', with a ClientHandler around the
        // listener.
        requestSender.send(ApiEndpoint.RESEND_OTP,null,jsonRequest,ClientHandler(7,resendOtpListener))
    }
    /**
     * Submits the code the user entered in an MPText field, after the same empty-token check as
     * resendOtp and a check on the field itself.
     */
    fun verify(jToken: String,otpCode: MPText,verifyListener: VerifyListener) {
        setAuthorizationToken(jToken)
        val token = Result.authToken
        val requestSender = ApiClients.requestSender
        val gson = ApiClients.gson


        // Validating Data
        if (token.isEmpty()){
            Loggable.pushLog(Result.errorMessage(MPError.TokenIsEmpty,""))
            return verifyListener.onFailed(ServiceError(MPError.TokenIsEmpty,Result.errorMessage(MPError.TokenIsEmpty,"")))
        }

        // Checks stop at the first failure. A field of any type other than OTP or RTA gives
        // WrongEditTextType without validate() being called, and an OTP or RTA field whose content
        // fails validate() gives WrongOtpFormat.
        val otpResult: Result = when {
            otpCode.type != MPTextType.OTP && otpCode.type != MPTextType.RTA -> {
                FailureResult(MPError.WrongEditTextType)
            }
            !otpCode.validate() -> FailureResult(MPError.WrongOtpFormat)
            else -> SuccessResult()
        }

        if (otpResult is FailureResult){
            // Logs the reason's string form, where the other failure paths in this class log the
            // formatted message.
            Loggable.pushLog(otpResult.reason.toString())
            return verifyListener.onFailed(ServiceError(otpResult.reason,Result.errorMessage(otpResult.reason,"")))
        }
        // A new MasterPassTextHelper reads the entered code from the field as text for the
        // request.
        val text = MasterPassTextHelper().getText(otpCode)
        // Creating and Sending Request

        val verifyRequest = VerifyRequest(text,token)
        val jsonRequest = gson.toJson(verifyRequest)

        // Point the verify endpoint at the stored path
        val api = ApiEndpoint.VERIFY
        // The VERIFY endpoint's path is set from Result.endpointPath on every call before sending,
        // so the value stored there decides where the code is posted.
        api.config.path = Result.endpointPath
        requestSender.send(api, null ,jsonRequest, DispatchHolder(6, verifyListener))

    }
    /**
     * Sends the current and new user ids with the account key and merchant id; no local checks, so
     * nulls go through as given.
     */
    fun updateUserId(jToken: String, userId: String? =null, accountKey: String? =null, newUserId: String? =null, updateUserIdListener: UpdateUserIdListener) {
        setAuthorizationToken(jToken)
        val updateUserIdRequest = UpdateUserIdRequest(userId, merchantId, accountKey, newUserId, "Android")
        ServiceClients.requestSender.send(ApiEndpoint.UPDATE_USER_ID, null, ServiceClients.gson.toJson(updateUserIdRequest), DispatchHolder(7, updateUserIdListener))
    }
    /**
     * Note the request takes msisdn before userId, the reverse of this method's parameter order.
     */
    fun updateUserMsisdn(jToken: String, userId: String? =null, msisdn: String? =null, updateUserMsisdnListener: UpdateUserMsisdnListener) {
        setAuthorizationToken(jToken)
        val updateUserMsisdnRequest = UpdateUserMsisdnRequest(msisdn, userId, merchantId, "Android")
        ServiceClients.requestSender.send(ApiEndpoint.UPDATE_USER_MSISDN, null, ServiceClients.gson.toJson(updateUserMsisdnRequest), ClientHandler(9, updateUserMsisdnListener))
    }
    /**
     * Builds the update request from the customer, order, identity, card token, user and account
     * values plus the stored merchant id, in the request's own positional order.
     */
    fun recurringOrderUpdate(jToken: String, customerId: String? =null, orderID: String? =null, identityNo: String? =null, codeToken: String? =null, userId: String? =null, accountKey: String? =null, recurringOrderListener: RecurringOrderListener) {
        setAuthorizationToken(jToken)
        val recurringOrderUpdateRequest = RecurringOrderUpdateRequest(customerId, orderID, identityNo, codeToken, merchantId, userId, accountKey, "Android")
        ServiceClients.requestSender.send(ApiEndpoint.RECURRING_ORDER_UPDATE, null, ServiceClients.gson.toJson(recurringOrderUpdateRequest), ClientHandler(8, recurringOrderListener))
    }
    
    /**
     * The security type is reduced to its authName, the amount stays a String as given, and a
     * request id is generated for each call.
     */
    fun recurringOrderRegister(jToken: String, recurringOrderCycle: String? =null,customerId: String? =null, orderId: String? =null, accountKeyType: String? =null, userId: String? =null, securityType: AuthType? =null, amount: String? =null, recurringOrderListener: RecurringOrderListener) {
        setAuthorizationToken(jToken)
        val recurringOrderRegisterRequest = RecurringOrderRegisterRequest(recurringOrderCycle, customerId, merchantId, orderId, accountKeyType, userId, "Android", Result.generateRequestId(), securityType?.authName, amount)
        ServiceClients.requestSender.send(ApiEndpoint.RECURRING_ORDER_REGISTER, null, ServiceClients.gson.toJson(recurringOrderRegisterRequest), DispatchHolder(26, recurringOrderListener))
    }
    
 
 
    /**
     * Same flow as directPayment, including skipping nothing when the card passes validation. It
     * builds a RegisterAndPurchaseRequest that adds orderId, bankCode, trxReferenceID and
     * isDefault, and sends it to REGISTER_AND_PURCHASE with a ClientHandler.
     */
    fun registerAndPurchase(
        jToken: String,
        card: MPCard? = null,
        orderId: String? =null,
        userId: String? =null,
        payerId: String? =null,
        payerName: String? = null,
        payerPhone: String? = null,
        orderDescription: String? =null,
        orderDetails: OrderDetails? = null,
        bankCode: String? = null,
        installmentCount: Int? = null,
        currencyCode: MPCurrencyCode? = null,
        paymentCommandName : PaymentType? = null,
        trxReferenceID: String? =null,
        authType: AuthType? = null, isDefault : Boolean? = null,
        rewards: ArrayList<Reward>? = null,
        subMerchant: SubMerchant? = null,
        orderProducts: OrderProductsDetails? = null,
        buyerDetails: BuyerDetails? = null,
        billDetails: BillDetails? = null,
        deliveryDetails: DeliveryDetails? = null,
        otherDetails: OtherDetails? = null,
        model: Secure3DModel? = null,
        terminalDetails: Terminal? = null, customParameters: CustomParameters? = null, recurringDetails: HashMap<String, String>? = null, initRegisterAndPurchaseListener: InitRegisterAndPurchaseListener) {
        setAuthorizationToken(jToken) // Set the access token
        val requestSender = SharedObjectsBase.requestSender

        card?.let {cardInfo ->

            cardInfo.let {
                // Validation and the early return behave as in directPayment; the inline let lets
                // the return leave registerAndPurchase itself.
                val errorAlert = CardValidator.validate(it)
                if (errorAlert is FailureResult){
                    Loggable.pushLog(Result.errorMessage(errorAlert.reason,""))
                    return initRegisterAndPurchaseListener.onFailed(ServiceError(errorAlert.reason,Result.errorMessage(errorAlert.reason,"")))
                }
            }

            // Positional values must follow RegisterAndPurchaseRequest's order, but the last two
            // are passed by name, so reordering those two parameters would not shift them.
            val directPaymentRequest = RegisterAndPurchaseRequest(
                merchantId,
                userId,
                payerId,
                if (cardInfo.cvv != null)
                    SharedObjectsBase.bridge.encryptRsa(SharedObjectsBase.textHelper.getText(cardInfo.cvv)) else null,
                SharedObjectsBase.bridge.encryptRsa(SharedObjectsBase.textHelper.getText(cardInfo.cardNo)),
                orderId,
                cardInfo.cardHolder,
                cardInfo.date,
                orderDescription,
                bankCode,
                payerName,
                payerPhone,
                terminalGroupId,
                currencyCode?.name,
                paymentCommandName?.type,
                trxReferenceID,
                installmentCount,
                "Android",
                subMerchant,
                rewards,
                orderDetails,
                authType?.authName,
                Result.generateRequestId(),
                orderProducts,
                buyerDetails,
                billDetails,
                deliveryDetails,
                otherDetails,
                model?.name,
                terminalDetails,
                isDefault,
                customParameters = customParameters,
                recurringOrder = recurringDetails
            )
            // Serialized with SharedObjectsBase's gson after the CVV and card number have been
            // encrypted.
            val jsonRequest = SharedObjectsBase.gson.toJson(directPaymentRequest)
            requestSender.send(ApiEndpoint.REGISTER_AND_PURCHASE, null, jsonRequest, ClientHandler(4,initRegisterAndPurchaseListener))
        }
    }

    /**
     * The change kind is sent by its enum name, the auth type by its authName, and a request id is
     * generated at build time.
     */
    fun recurringOrderDelete(jToken: String, changeKind: AccountChangeKind? =null, orderID: String? =null, authType: AuthType? =null, customerId: String? =null, identityNo: String? =null, codeToken: String? =null, recurringOrderDeleteListener: RecurringOrderDeleteListener) {
        setAuthorizationToken(jToken)
        val recurringOrderDeleteRequest = RecurringOrderDeleteRequest(changeKind?.name, orderID, authType?.authName, customerId, Result.generateRequestId(), merchantId, identityNo, codeToken, "Android")
        ServiceClients.requestSender.send(ApiEndpoint.RECURRING_ORDER_DELETE, null, ServiceClients.gson.toJson(recurringOrderDeleteRequest), DispatchHolder(5, recurringOrderDeleteListener))
    }
    
    /**
     * Sends only the identity number, the stored merchant id and the channel; the identity number
     * may be null.
     */
    fun linkToMerchant(jToken: String,identityNo: String? =null,linkToMerchantListener: LinkToMerchantListener){
        setAuthorizationToken(jToken)

        val request = LinkToMerchantRequest(identityNo,merchantId, "Android")
        val jsonRequest = ServiceClients.gson.toJson(request)

        ServiceClients.requestSender.send(ApiEndpoint.LINK_TO_MERCHANT,null,jsonRequest,DispatchHolder(25,linkToMerchantListener))

    }

    
    /**
     * Pays without a card number and without a CardValidator step: only the optional CVV is
     * encrypted, and unlike directPayment this request also carries orderId and mokaSubDealer.
     */
    fun payment(jToken: String, userId: String? =null, cvv: MPText?, identityNo: String? =null,
                orderId: String? =null, customerName: String? =null,
                customerPhone: String? =null,
                currencyCode: MPCurrencyCode? =null, paymentType: PaymentType? =null, orderDescription: String? =null,
                installmentCount: Int? =null, subMerchant: SubMerchant? =null, rewards: ArrayList<Reward>? =null, orderDetails: OrderDetails? =null, authType: AuthType? =null,
                productDetails: OrderProductsDetails? =null, buyerDetails: BuyerDetails? =null, billDetails: BillDetails? =null, deliveryDetails:DeliveryDetails? =null,
                otherDetails: OtherDetails? =null, secureModel: Secure3DModel? =null, mokaSubDealer: MokaSubDealerDetails? =null,
                terminalDetails: Terminal? = null, parameters: CustomParameters? =null, recurringOrder: HashMap<String, String>? =null, paymentListener: PaymentResponseListener) {
        setAuthorizationToken(jToken) // Set the access token
        val requestSender = SharedObjectsBase.requestSender



        // A null cvv gives a null field; otherwise its text is read through the SharedObjectsBase
        // text helper and encrypted with its bridge.
        val paymentRequest =  PaymentRequest(
            merchantId,
            userId,
            cvv?.let { text -> SharedObjectsBase.bridge.encryptRsa(SharedObjectsBase.textHelper.getText(text)) },
            identityNo,
            orderId,
            customerName,
            customerPhone,
            terminalGroupId,
            currencyCode?.name,
            paymentType?.type,
            orderDescription,
            installmentCount,
            "Android",
            subMerchant,
            rewards,
            orderDetails,
            authType?.authName,
            Result.generateRequestId(),
            productDetails,
            buyerDetails,
            billDetails,
            deliveryDetails,
            otherDetails,
            secureModel?.name,
            mokaSubDealer,
            terminalDetails,
            parameters,
            recurringOrder)

        val jsonRequest = SharedObjectsBase.gson.toJson(paymentRequest)
        // Sent to PAYMENT through the SharedObjectsBase sender, with the listener in a
        // DispatchHolder.
        requestSender.send(ApiEndpoint.PAYMENT, null, jsonRequest, DispatchHolder(2,paymentListener))

    }

    /**
     * Asks the service for a credit loan URL; currencyCode is the only request value without a
     * default, and withInstallments is false unless given.
     */
    fun creditLoanUrl(jToken: String,orderId:String? = null, sessionCode:String? = null, orderDescription:String? = null,
                customerId:String? = null, userId: String? = null, billDetails:BillDetails? = null, buyerDetails: BuyerDetails? = null,
                amount: String? = null, currencyCode: MPCurrencyCode, logo: MPText? = null, deliveryDetails: DeliveryDetails? = null,
                withInstallments:Boolean = false, bankCode: String? = null, mokaSubDealer: MokaSubDealerDetails?= null, orderDetails: OrderDetails? = null,
                trxReferenceID: String? = null, products:OrderProductsDetails? = null, otherDetails:OtherDetails? = null,
                remoteAddress : String? = null, subMerchant: SubMerchant? = null, terminal: Terminal? = null, costants: String? = null,
                recurringDetails : HashMap<String, String>? = null, loanUrlResponseListener: LoanUrlResponseListener){
        setAuthorizationToken(jToken)
        // Despite its name, this holds the LoanRequest object; it is serialized only in the send
        // call below, and the optional logo is encrypted through SharedObjects' bridge when
        // present.
        val jsonRequest = LoanRequest(
            orderId,
            sessionCode,
            orderDescription,
            customerId,
            userId,
            billDetails,
            buyerDetails,
            amount,
            currencyCode.name,
            logo?.let { SharedObjects.bridge.encryptRsa(SharedObjects.textHelper.getText(logo)) },
            deliveryDetails,
            withInstallments,
            bankCode,
            merchantId,
            mokaSubDealer,
            orderDetails,
            trxReferenceID,
            products,
            otherDetails,
            remoteAddress,
            "Android",
            subMerchant,
            terminal,
            terminalGroupId,
            costants,
            recurringDetails

        )
        // Uses the SharedObjects holder for both gson and the sender, unlike the other payment
        // calls, which use SharedObjectsBase.
        SharedObjects.requestSender.send(ApiEndpoint.CREDIT_LOAN_URL,null, SharedObjects.gson.toJson(jsonRequest),DispatchHolder(22,loanUrlResponseListener))
    }

    /**
     * Does not call setAuthorizationToken. jToken goes straight to the web view with the return
     * URL, so the companion token keeps whatever the previous call stored.
     */
    fun startLoanUrlValidation(jToken: String,returnUrl: String,mpWebView: MPWebView, loanUrlListener: LoanUrlListener){
        mpWebView.loadUrl(jToken ,returnUrl, loanUrlListener)
    }
}
