package com.galrorix.online.gmeremittance_native.https

import com.galrorix.online.gmeremittance_native.accountmanage.model.inboundaccountmanage.InboundAccountAddRequestBody
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticRemitTxnRequestBody
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentServiceApiResponse
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.RequestCouponCancel
import com.galrorix.online.gmeremittance_native.gmepay.coupon.model.RequestCouponIssue
import com.galrorix.online.gmeremittance_native.gmepay.recharge.model.GmePayRechargeRequestData
import com.galrorix.online.gmeremittance_native.gmepay.refund.repository.model.GmePayRefundRequestData
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoV2DataApiResponse
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginV2DataApiResponse
import com.galrorix.online.gmeremittance_native.phonebook.model.PhoneBookReqData
import com.galrorix.online.gmeremittance_native.profile.model.ChangePasswordActivityV2APIResponse
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedDataApiResponse
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model
import com.galrorix.online.gmeremittance_native.reward.model.BuyPointRequestData
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.RewardRedeemRequestBody
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.ExRateAPIRequestBody
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteV2ResponseBody
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse
import com.galrorix.online.gmeremittance_native.settings.model.ChangePinCodeResponse
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model.RequestCancelDeposit
import com.galrorix.online.gmeremittance_native.topup.international.model.ReceiptResponse
import com.galrorix.online.gmeremittance_native.topup.international.model.RequestTopUpData
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpTxnRequestBodyDTO
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryAPIResponse
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryAPIResponse
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryAPIResponse
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2APIResponse
import com.google.gson.JsonObject

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * api to interact with server
 */
interface ServerApi {
    /**
     * api for login into the app
     */
    @Headers("Content-Type: application/json")
    @POST("v1/users/access-code")
    fun signInV2(
        @Header("Authorization") basicKEY: String,
        @Body signInJsonBody: JsonObject
    ): Observable<LoginV2DataApiResponse>

    /**
     * api to get the payment services list
     */
    @GET("v1/mobile/countriesServices")
    @Headers("Content-Type: application/json")
    fun getPaymentServiceV2(
        @Header("Authorization") basicKEY: String,
        @Header("optional") optional: String,
    ): Observable<PaymentServiceApiResponse>

    /**
     * api for send money
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/calculate")
    fun calculateForSendMoneyExchangeRateV2(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: ExRateAPIRequestBody
    ): Observable<ExchangeCalculationApiResponse>

    /**
     * api for send money
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/dotransaction")
    fun performSendMoneyTransactionV2(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: SendMoneyAPIRequestBody
    ): Observable<SendMoneyTransactionResponseBody>

    /**
     * to get send money receipt
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/receipt/{tranId}")
    fun getSendMoneyReceiptV2(
        @Header("Authorization") basicKEY: String,
        @Path("tranId") tranId: String
    ): Observable<SendMoneyTransactionCompleteV2ResponseBody>


    /**
     * to get data related to amendment
     * v1
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/amendtransaction")
    fun performAmmendmentV2(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to post phone book data
     * version : v1
     * method: POST
     * // secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/phoneBook")
    fun postPhoneBook(
        @Header("Authorization") basicKEY: String, @Body jsonObject: PhoneBookReqData
    ): Observable<ChangePinCodeResponse>

    /**
     * to get data related to galaxia
     * v1
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("galaxia/OpenGalaxiaDeposit")
    fun getGalaxiaPrice(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get data related to galaxia
     * v1
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("galaxia/ApplyDeposit")
    fun requestGalaxiaDeposit(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to post deposit request
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("kj/DepositRequest")
    fun postRequestDeposit(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to bank transfer related data
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("kj/TxnDetails")
    fun postApplyDepositList(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to cancel galaxia deposit
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("galaxia/CancelDeposit")
    fun postCancelDeposit(
            @Header("Authorization") basicKEY: String,
            @Body data: RequestCancelDeposit
    ): Observable<ResponseBody>

    /**
     * to cancel gift card coupon
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/gmepay/product/cancel")
    fun postCancelGiftCardCoupon(
            @Header("Authorization") basicKEY: String,
            @Body data: RequestCouponCancel
    ): Observable<ChangePinCodeResponse>

    /**
     * to cancel bank transfer deposit
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("kj/CancelDeposit")
    fun postCancelDeposit(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ChangePinCodeResponse>

    /**
     * to get galaxia deposit result
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("galaxia/GetDepositResult")
    fun getDepositResult(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to check galaxia deposit
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("galaxia/Checkdeposit")
    fun checkGalaxiaDeposit(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to galaxia deposti history
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("galaxia/DepositHistory")
    fun getSmartDepositHistory(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to galaxia deposit receipt
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("galaxia/Receipt")
    fun getSmartDepositReceipt(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to post send money event
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/event")
    fun postEvent(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * get user related info
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/CustomerProfile")
    fun getUserRelatedInfoV2(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<UserInfoV2DataApiResponse>

    /**
     * get user related info
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/CustomerProfile")
    fun getUserRelatedInfoV3(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * get personal info for profile
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ProfilepersonalInformation")
    fun getPersonalInfo(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get data related to bank statement
     * Type: secure
     */
    @GET("v1/kftc/bankStatement/{customerId}")
    @Headers("Content-Type: application/json")
    fun getBankStatement(
            @Header("Authorization") basicKEY: String, @Path("customerId") customerId: String
    ): Observable<ResponseBody>

    /**
     * to get countries and service types
     * Type: secure
     */
    @GET("v3/mobile/{senderId}/FetchCountriesAndServiceTypes")
    @Headers("Content-Type: application/json")
    fun getCountryRelatedSericesV3(
        @Header("Authorization") basicKEY: String,
        @Header("optional") optional: String,
        @Path("senderId") senderId: String
    ): Observable<ResponseBody>

    /**
     * to get domestic receipt
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/DomesticReceipt/{tranId}")
    fun getDomesticReceipt(
            @Header("Authorization") basicKEY: String,
            @Path("tranId") tranID: String
    ): Observable<ResponseBody>

    /**
     * to add recipient
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/receiver/save/{uId}")
    fun addRecipientV2(
        @Header("Authorization") basicKEY: String,
        @Path("uId") userName: String,
        @Body jsonObject: JsonObject
    ): Observable<RecipientRelatedDataApiResponse>

    /**
     * to add recipient
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v3/mobile/{senderId}/receiverinfo/add")
    fun addRecipientV3(
        @Header("Authorization") basicKEY: String,
        @Path("senderId") senderId: String,
        @Body jsonObject: ReceiverInfoV3Model
    ): Observable<ResponseBody>

    /**
     * to get data related to recipient form
     * Type: secure
     */
    @GET("v1/mobile/loadform/receiver")
    @Headers("Content-Type: application/json")
    fun getRecipientRelatedDataV2(
            @Header("Authorization") basicKEY: String
    ): Observable<RecipientRelatedDataApiResponse>

    /**
     * to get data related to transaction History
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/transactionList")
    fun getTransactionList(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get payment source list for domestic
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/GetWalletAccountList")
    fun getPaymentSource(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get recent transaction
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/GetRecentHistories")
    fun getDomesticRecentHistory(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get domestic transaction history
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/DomestricTranhistory/{userId}")
    fun getDomesticTransactionHistory(
        @Header("Authorization") basicKEY: String,
        @Path("userId") userId: String,
        @Body jsonObject: JsonObject
    ): Observable<DomesticTransactionHistoryAPIResponse>

    /**
     * to get domestic remit related info
     * Type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/DomeRemitStart")
    fun getDomesticRelatedInfo(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to verify autodebit bank
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/GetRecipientInfo")
    fun verifyAutoDebitBank(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to verify realname
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/CheckRealName")
    fun verifyRealName(
            @Header("Authorization") basicKEY: String, @HeaderMap headers: Map<String, String>, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to transfer money from autodebit
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/SendDomeRimit")
    fun doDomesticTxn(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: DomesticRemitTxnRequestBody
    ): Observable<ResponseBody>

    /**
     * to request otp for send money
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/GetOTP")
    fun requestOTPForSendMoney(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to check account validation for send money
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/validation/account")
    fun accountValidationV2(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to calculate ex rate by calling api
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/calculateDefExRate")
    fun calculateExchangeRateV2(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: JsonObject
    ): Observable<ExchangeCalculationApiResponse>

    /**
     * to submit penny test for send money
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/pennytest/getcertified")
    fun submitPennyTest(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to getNotice List
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/GetNotifyInfo")
    fun getNoticeList(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get notice detail
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/GetNotifyDetailInfo")
    fun getNoticeDetail(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get payout mode for selected country and receiver
     * version v1
     * type: secure
     */

    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/load/{countryId}/")
    fun getPayoutModeForSendMoneyV2(
        @Header("Authorization") basicKEY: String,
        @Path("countryId") countryID: String,
        @Query("receiver") recieverId: String
    ): Observable<PayoutModeApiResponse>

    /**
     * to post LuckyDraw
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1mobile/sendmoney/getLuckyDrawInfo")
    fun postLuckyDraw(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to post notification list
     * version v1
     * type: secure Path
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/getPushNotice/{customerId}")
    fun postNoticeList(
            @Header("Authorization") basicKEY: String, @Path("customerId") customerId: String
    ): Observable<ResponseBody>

    /**
     * to post notification list from ones
     * version v1
     * type: secure Path
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/getPushNotification/{customerId}")
    fun postNotificationList(
            @Header("Authorization") basicKEY: String, @Path("customerId") customerId: String
    ): Observable<ResponseBody>

    /**
     * to post notification detail
     * version v1
     * type: secure Path
     */

    @Headers("Content-Type: application/json")
    @POST("v1/mobile/getDetailNotiByOne")
    fun postNotiDetail(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to post delete notification
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/deleteNotification")
    fun postDeleteNotification(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get ads id
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/getADID")
    fun postAddId(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get snap call
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/torbeRen/{customerId}")
    fun postTorbeRen(
            @Header("Authorization") basicKEY: String,
            @Path("customerId") customerId: String
    ): Observable<ResponseBody>

    /**
     * to get channel talk
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/getChannelTalk/{customerId}")
    fun channelTalk(
            @Header("Authorization") basicKEY: String,
            @Path("customerId") customerId: String
    ): Observable<ResponseBody>

    /**
     * to get fetch transaction list and payment source
     *  version v1
     *  type: secure
     */

    @Headers("Content-Type: application/json")
    @POST("v1/resend/list")
    fun fetchTransactionListAndPaymentSource(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to check auto debit balance
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/kftc/CheckBalance")
    fun checkAutoDebitBalance(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * get coupon list from server
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/GetCouponList")
    fun getCouponList(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * get local top up related data
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/powerCall/GetCardList")
    fun getLocalTopUpRelatedData(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * perform local top up transaction
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/powerCall/VerificationAndBuy")
    fun performLocalTopUpTxn(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: LocalTopUpTxnRequestBodyDTO
    ): Observable<ResponseBody>

    /**
     * get local top up history
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/powerCall/GetChargeHistory")
    fun getLocalTopHistory(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * get global top up history
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/topup/global/GetChargeHistory")
    fun getTopUpHistory(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * get carrier for global top up
     * version v1
     * type: secure
     */
    @GET("v1/topup/global/lookup/{mobile}")
    @Headers("Content-Type: application/json")
    fun getCarrier(
            @Header("Authorization") basicKEY: String,
            @Path("mobile") mobile: String
    ): Observable<ResponseBody>

    /**
     * get products for global top up
     * version v1
     * type: secure
     */
    @GET("v1/topup/global/products")
    @Headers("Content-Type: application/json")
    fun getProducts(
            @Header("Authorization") basicKEY: String,
            @Query("operator") operator: String,
            @Query("country") country: String
    ): Observable<ResponseBody>

    /**
     * post global top up transaction
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/topup/global/transaction")
    fun postGlobalTopUpTransaction(
            @Header("Authorization") basicKEY: String,
            @Body data: RequestTopUpData
    ): Observable<ResponseBody>

    /**
     * get global top up receipt
     * version v1
     * type: secure
     */
    @GET("v1/topup/global/{id}/receipt")
    @Headers("Content-Type: application/json")
    fun getReceipt(
            @Header("Authorization") basicKEY: String,
            @Path("id") id: String
    ): Observable<ReceiptResponse>

    /**
     * delete auto debit account
     * version v1
     * type: secure
     */

    @Headers("Content-Type: application/json")
    @POST("v1/kftc/DeleteAccount/{userId}")
    fun deleteAutoDebitAccount(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject,
            @Path("userId") userId: String
    ): Observable<ResponseBody>

    /**
     * get auto debit related data
     * version v1
     * type: getAutoDebitRelatedData
     */
    @GET("v1/kftc/GetKftcParameters/{userId}")
    @Headers("Content-Type: application/json")
    fun getAutoDebitRelatedData(
            @Header("Authorization") basicKEY: String,
            @Path("userId") userId: String
    ): Observable<ResponseBody>

    /**
     * get auto debit related data
     * version v4
     * type: getAutoDebitRelatedDataV4
     */
    @GET("v4/GetKftcParameters/{userId}")
    @Headers("Content-Type: application/json")
    fun getAutoDebitRelatedDataV4(
            @Header("Authorization") basicKEY: String,
            @Path("userId") userId: String
    ): Observable<ResponseBody>

    /**
     * get available kftc bank list
     * version v1
     * type: getAvailableKFTCBankList
     */
    @GET("v1/kftc/KFTCBankList")
    @Headers("Content-Type: application/json")
    fun getAvailableKFTCBankList(
            @Header("Authorization") basicKEY: String
    ): Observable<ResponseBody>

    /**
     * send data for adding auto debit account to the given url
     * type: postDataForAddingAutoDebitAccount
     */
    @GET
    @Headers("Content-Type: application/json")
    fun postDataForAddingAutoDebitAccount(
            @Url url: String,
            @HeaderMap headers: Map<String, String>
    ): Observable<ResponseBody>

    /**
     * get auto debit check
     * version v1
     * type: checkAutoDebitForRenewal
     */
    @GET("v1/kftc/CheckKFTCAccounts/{userId}")
    @Headers("Content-Type: application/json")
    fun checkAutoDebitForRenewal(
            @Header("Authorization") basicKEY: String,
            @Path("userId") userId: String
    ): Observable<ResponseBody>

    /**
     * get wallet statement v2
     * version v1
     * type: getWalletStatementsV2
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/walletstatement/{userId}")
    fun getWalletStatementsV2(
            @Header("Authorization") basicKEY: String,
            @Path("userId") userId: String,
            @Body jsonObject: JsonObject
    ): Observable<WalletStatementV2APIResponse>

    /**
     * get recipient list
     * version v1
     * type: secure
     */
    @GET("v1/mobile/{uId}/receivers?search=")
    @Headers("Content-Type: application/json")
    fun getAllRecipientV2(
            @Header("Authorization") basicKEY: String,
            @Path("uId") userName: String
    ): Observable<ResponseBody>

    /**
     * Edit recipient list
     * version v3
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v3/mobile/{senderId}/receiverinfo/modify/{receiverId}")
    fun editRecipientV3(
        @Header("Authorization") basicKEY: String,
        @Path("senderId") senderId: String,
        @Path("receiverId") receiverId: String,
        @Body data: ReceiverInfoV3Model
    ): Observable<ResponseBody>

    /**
     * get recipient list
     * version v3
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v3/mobile/{senderId}/receiverinfo")
    fun getAllRecipientV3(
        @Header("Authorization") basicKEY: String,
        @Path("senderId") senderId: String,
        @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get recipient/payment/paymentsource for resend option
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/resend/detail")
    fun getResendRelatedData(
            @Header("Authorization") basicKEY: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * to send removed recipient
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/receiver/remove/{uId}/")
    fun deleteRecipientV2(
            @Header("Authorization") basicKEY: String,
            @Path("uId") userName: String,
            @Query("receiverId") recieverId: String
    ): Observable<ResponseBody>

    /**
     * to send remove recipient
     * version v3
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v3/mobile/{senderId}/receiverinfo/remove/{receiverId}")
    fun deleteRecipientV3(
        @Header("Authorization") basicKEY: String,
        @Path("senderId") senderId: String,
        @Path("receiverId") receiverId: String
    ): Observable<ResponseBody>

    /**
     * to get all banks
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/koreanBanks")
    fun getKoreanBankList(
            @Header("Authorization") basicKEY: String
    ): Observable<ResponseBody>

    /**
     * to get quotation details inbound
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/quotation")
    fun getInboundRecDetail(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get one transaction details details inbound
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/tranHistory/{userId}/{tranId}")
    fun getInboundTxnDetail(
            @Header("Authorization") basicKEY: String,
            @Path("userId") userId: String,
            @Path("tranId") tranId: String
    ): Observable<ResponseBody>

    /**
     * to penniesTest
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/pennytest/getcertified")
    fun performInboundPennyTestSubmit(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get pay out partners list
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/LoadPartners")
    fun getInboundCashPartnerList(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to get inbound bank account list
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/bankaccounts/{userId}")
    fun getInboundAccountList(
            @Header("Authorization") basicKEY: String,
            @Path("userId") userId: String
    ): Observable<ResponseBody>

    /**
     * to request csrequest for inbound open transactions
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/PayTxn/{processId}")
    fun redeemInboundCashTxn(
            @Header("Authorization") basicKEY: String,
            @Path("processId") processId: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to search inbound transaction
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/SearchTxn")
    fun searchInboundTxn(
            @Header("Authorization") basicKEY: String,
            @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * to delete inbound account
     * version v1
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/deleteInboundAccount/{userId}/{account}")
    fun deleteInboundAccount(
        @Header("Authorization") basicKEY: String,
        @Path("userId") userId: String,
        @Path("account") tranId: String
    ): Observable<ResponseBody>

    /**
     * to get inbound transaction list
     * version v2
     * type: getInternationalInboundTransactionHistory
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/tranhistory/{userId}")
    fun getInternationalInboundTransactionHistoryV2(
        @Header("Authorization") basicKEY: String,
        @Path("userId") userId: String,
        @Body jsonObject: JsonObject
    ): Observable<InternationalInboundTransactionHistoryAPIResponse>

    /**
     * to get outbound transaction list
     * version v2
     * type: getInternationalOutboundTransactionHistoryV2
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/tranhistory/{userId}")
    fun getInternationalOutboundTransactionHistoryV2(
        @Header("Authorization") basicKEY: String,
        @Path("userId") userId: String,
        @Body jsonObject: JsonObject
    ): Observable<InternationalOutboundTransactionHistoryAPIResponse>

    /**
     * post reward point purchase
     * version: v2
     * method:post
     * Type: secure
     */
    @POST("v2/reward/purchase")
    @Headers("Content-Type: application/json")
    fun buyPoint(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: BuyPointRequestData
    ): Observable<ResponseBody>

    /**
     * ER check
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/CheckWithdraw")
    @Headers("Content-Type: application/json")
    fun checkERStatus(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * get ER related data
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/OpenSmartWithdraw")
    @Headers("Content-Type: application/json")
    fun getERRelatedData(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * get ER history
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/WithdrawHistory")
    @Headers("Content-Type: application/json")
    fun getERHistory(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * resend ER OPT
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/ResendOTP")
    @Headers("Content-Type: application/json")
    fun resendEROTP(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * post ER
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/GetWithdraw")
    @Headers("Content-Type: application/json")
    fun performERWithdraw(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>


    /**
     * post ER
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/ApplyWithdraw")
    @Headers("Content-Type: application/json")
    fun requestERWithdraw(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * post ER
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/CancelWithdraw")
    @Headers("Content-Type: application/json")
    fun cancelERWithdraw(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * get ER service provider
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/ksATM/atms")
    @Headers("Content-Type: application/json")
    fun getERSerivceProviders(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * get gmepay product list
     * version: v1
     * method:get
     * Type: secure
     */
    @GET("v1/gmepay/product/list")
    @Headers("Content-Type: application/json")
    fun getConvenienceStoreList(@Header("Authorization") basicKEY: String): Observable<ResponseBody>

    /**
     * get gmepay product main
     * version: v1
     * method:get
     * Type: secure
     */
    @GET("v1/gmepay/main")
    @Headers("Content-Type: application/json")
    fun getGmePayProductList(@Header("Authorization") basicKEY: String): Observable<ResponseBody>

    /**
     * get gmepay coupon box
     * version: v1
     * method:get
     * Type: secure
     */
    @GET("v1/gmepay/box/list")
    @Headers("Content-Type: application/json")
    fun getGmePayCouponBox(@Header("Authorization") basicKEY: String): Observable<ResponseBody>

    /**
     * get gmepay order list
     * version: v1
     * method:get
     * Type: secure
     */
    @GET("v1/gmepay/order/list?")
    @Headers("Content-Type: application/json")
    fun getGmePayOrderList(
        @Header("Authorization") basicKEY: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Observable<ResponseBody>

    /**
     * get gmepay order receipt
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/gmepay/order/receipt")
    @Headers("Content-Type: application/json")
    fun gmePayReceipt(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * get coupon barcode
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/gmepay/box/barcode")
    @Headers("Content-Type: application/json")
    fun postCouponBarcode(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * get coupon issue
     * version: v1
     * method:post
     * Type: secure
     */
    @POST("v1/gmepay/product/purchase")
    @Headers("Content-Type: application/json")
    fun couponIssue(
        @Header("Authorization") basicKEY: String,
        @Body data: RequestCouponIssue
    ): Observable<ResponseBody>

    /**
     * get refund related data
     * version: v1
     * method:GET
     * Type: secure
     */
    @GET("v1/refund/{username}")
    @Headers("Content-Type: application/json")
    fun getRefunRelatedData(
        @Header("Authorization") basicKEY: String,
        @Path("username") userName: String
    ): Observable<ResponseBody>

    /**
     * proceed refund data
     * version: v1
     * method:POST
     * Type: secure
     */
    @POST("v1/refund/proceed")
    @Headers("Content-Type: application/json")
    fun performRefundOperation(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * recharge gmepay point
     * version: v1
     * method:POST
     * Type: secure
     */
    @POST("v1/gmepay/point/purchase")
    @Headers("Content-Type: application/json")
    fun rechargeGmePay(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: GmePayRechargeRequestData
    ): Observable<ResponseBody>

    /**
     * refund gmepay point
     * version: v1
     * method:POST
     * Type: secure
     */
    @POST("v1/gmepay/point/refund")
    @Headers("Content-Type: application/json")
    fun postGmePayRefund(
        @Header("Authorization") basicKEY: String,
        @Body requestBody: GmePayRefundRequestData
    ): Observable<ResponseBody>

    /**
     * api for cancel the transaction
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/canceltransaction")
    fun performTransactionCancellationV2(
            @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to get dynamic recipient fields for country and service type
     * v3
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v3/mobile/receiver/{senderId}/dynamicField")
    fun getDynamicFields(
        @Header("Authorization") basicKEY: String,
        @Path("senderId") senderId: String,
        @Query("countryId") countryId: String,
        @Query("serviceType") serviceType: String
    ): Observable<ResponseBody>

    /**
     * api to signup/register
     * v3
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v3/mobile/customerRegister")
    fun signUpV2(
        @Header("Authorization") basicKEY: String, @Body signInJsonBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * api for terms n condition
     * Type: Secure
     */
    @GET("v3/mobile/customerInfoAgree/{userID}")
    @Headers("Content-Type: application/json")
    fun agreeToTermsAndCondition(
            @Header("Authorization") basicKEY: String,
            @Path("userID") userId: String,
            @Query("agreeYn") hasAgreed: String
    ): Observable<ResponseBody>

    /**
     * api for get the term n condition data
     * Type: Secure
     */

    @Headers("Content-Type: application/json")
    @POST("v1/mobile/CheckInfoAgree/{userID}")
    fun getTermsAndConditionRelatedDData(
            @Header("Authorization") basicKEY: String,
            @Path("userID") userId: String,
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to verify password
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/CheckPassword")
    fun postToVerifyPwd(
        @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to change password
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ChangePassword")
    fun performChangePasswordV2(
        @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ChangePasswordActivityV2APIResponse>

    /**
     * api to verify otp
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ValidationOTP")
    fun profileOTPVerify(
            @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to resend otp password
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ReSendOTP")
    fun profileOTPResend(
        @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to update the new pin code
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ChangePinCode")
    fun performChangePinCode(
        @Header("Authorization") basicKEY: String, @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to get reward branch info
     * v2
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v2/reward/branchInfo")
    fun getBranchInfo(
        @Header("Authorization") basicKEY: String
    ): Observable<ResponseBody>

    /**
     * api for payment service branch list
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/sendmoney/load/branch/{countryCode}/{bankId}/")
    fun getBranchListV2(
        @Header("Authorization") basicKEY: String,
        @Path("countryCode") countryCode: String,
        @Path("bankId") bankId: String,
        @Query("search") searchKeyword: String
    ): Observable<BranchListApiResponse>

    /**
     * get reward product list
     * version: v2
     * method:post
     * Type: secure
     */
    @POST("v2/reward/productList")
    @Headers("Content-Type: application/json")
    fun getRewardProductList(
        @Header("Authorization") basicKEY: String
    ): Observable<ResponseBody>

    /**
     * post reward selected item
     * version: v2
     * method:post
     * Type: secure
     */
    @POST("v2/reward/productBuy")
    @Headers("Content-Type: application/json")
    fun redeemReward(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: RewardRedeemRequestBody
    ): Observable<ResponseBody>

    /**
     * get reward ordered product list
     * version: v2
     * method:post
     * Type: secure
     */
    @POST("v2/reward/productOrderedList")
    @Headers("Content-Type: application/json")
    fun getRewardOrderedProductList(
        @Header("Authorization") basicKEY: String,
        @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to update profile information
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ChangeInformation")
    fun updateProfile(
        @Header("Authorization") basicKEY: String, @Body requestBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to upload kyc documents
     * v3
     * Type: Secure
     */
    @Multipart
    @POST("v3/mobile/RegisterKyc")
    fun uploadCustomerKYCV2(
            @Header("Authorization") basicKEY: String,
            @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
            @Part idImageFront: MultipartBody.Part?,
            @Part formImageBack: MultipartBody.Part?,
            @Part passport: MultipartBody.Part?
    ): Observable<ResponseBody>

    /**
     * api to upload kyc documents
     * v4
     * Type: Secure
     */
    @Multipart
    @POST("v4//mobile/RegisterKyc")
    fun uploadCustomerKYCV3(
            @Header("Authorization") basicKEY: String,
            @PartMap partMap: HashMap<String, @JvmSuppressWildcards RequestBody>,
            @Part passportID: MultipartBody.Part?,
            @Part alternateID: MultipartBody.Part?
    ): Observable<ResponseBody>

    /**
     * api to get kyc related data
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @GET("v1/mobile/loadform/kyc")
    fun getKYCRelatedDAtaV2(
        @Header("Authorization") basicKEY: String
    ): Observable<ResponseBody>

    /**
     * api to get kyc related data
     * v4
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @GET("v4/mobile/loadform/{customer}/{type}")
    fun getKYCRelatedDAtaV3(
            @Header("Authorization") basicKEY: String,
            @Path("customer") customer: String,
            @Path("type") type: String
    ): Observable<ResponseBody>

    /**
     * api for validate params
     * v3
     */
    @Headers("Content-Type: application/json")
    @POST("v3/validation")
    fun validateParams(
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * api for validate document id
     * v3
     */
    @Headers("Content-Type: application/json")
    @POST("v3/validation")
    fun validateDocumentID(
            @Body jsonObject: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to change forgot password
     * v1
     * Type: Secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/passwordReset")
    fun resetPassV2(
        @Header("Authorization") basicKEY: String, @Body signInJsonBody: JsonObject
    ): Observable<ResponseBody>

    /**
     * api to re-upload renewed documents
     * v1
     * Type: Secure
     */
    @Multipart
    @POST("v1/mobile/ReUploadDocument")
    fun postRenewedDocs(
        @Header("Authorization") basicKEY: String,
        @Part("customerId") id: String,
        @Part file: MutableList<MultipartBody.Part>
    ): Observable<ResponseBody>


    /**
     * streams a file from the given url
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<Response<ResponseBody>>

    /**
     * api for penny test start
     * v1
     * method: POST
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/pennytest/start/{uId}")
    fun requestForPennyTest(
        @Header("Authorization") basicKEY: String,
        @Path("uId") userId: String,
        @Query("reSendCode") reSendCode: String
    ): Observable<ResponseBody>

    /**
     * api for inbound penny test start
     * v1
     * method: POST
     * type: secure
     */
    @Headers("Content-Type: application/json")
    @POST("v1/inbound/mobile/pennytest/start/{userId}")
    fun startInboundPennyTestStart(
        @Header("Authorization") basicKEY: String,
        @Path("userId") userId: String,
        @Body requestBody: InboundAccountAddRequestBody,
        @Query("reSendCode") reSendCode: String,
    ): Observable<ResponseBody>

}
