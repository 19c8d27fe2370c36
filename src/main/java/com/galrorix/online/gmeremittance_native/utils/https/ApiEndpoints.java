/*
 * Declares the Retrofit description of the app's HTTP API, with one abstract method per server
 * endpoint: sign-up and sign-in, KYC upload, recipients, send-money rates and transactions,
 * histories, inbound bank accounts, the kftc domestic and auto-debit calls, ATM withdrawal, local
 * top-up, rewards, coupons, notices, invites and the social feed. Retrofit builds the
 * implementation at runtime from the annotations. It resolves each relative path against the
 * Retrofit instance's base URL, fills in path and query arguments, and turns a @Body object into
 * the request body through the instance's converter. Most methods return an RxJava Observable, so
 * that instance needs an RxJava 2 call adapter; the methods returning Call use the default
 * adapter. Nearly every method takes the Authorization header value from its caller, and the
 * interface holds no state of its own.
 */
package com.galrorix.online.gmeremittance_native.utils.https;

import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAddSeriveAuthenticationServiceModel;
import com.galrorix.online.gmeremittance_native.accountmanage.model.inboundaccountmanage.InboundAccountAddRequestBody;
import com.galrorix.online.gmeremittance_native.customer_support.model.AmendmentRequest;
import com.galrorix.online.gmeremittance_native.customer_support.model.Suggestion;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticRemitTxnRequestBody;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentServiceApiResponse;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotfication;
import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotificationRequest;
import com.galrorix.online.gmeremittance_native.invite.model.Invite;
import com.galrorix.online.gmeremittance_native.invite.model.InviteInfo;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.KYCRegistrationDataResponse;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.KYCRelatedDataResponse;
import com.galrorix.online.gmeremittance_native.loginV2.model.LoginV2DataApiResponse;
import com.galrorix.online.gmeremittance_native.profile.model.ChangePasswordActivityV2APIResponse;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.AddRecipientApiResponse;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedDataApiResponse;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.GetAllRecipientApiResponse;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.registerV2.model.RegisterApiResponse;
import com.galrorix.online.gmeremittance_native.resetpassV2.model.ResetApiResponse;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.RewardRedeemRequestBody;
import com.galrorix.online.gmeremittance_native.reward_points.model.Reward;
import com.galrorix.online.gmeremittance_native.reward_points.model.RewardAddress;
import com.galrorix.online.gmeremittance_native.reward_points.model.RewardAddressResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.ExRateAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyAPIRequestBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteV2ResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionResponseBody;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.AccountValidationApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentResponse;
import com.galrorix.online.gmeremittance_native.socials.model.data.CommentUpdateRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.Comments;
import com.galrorix.online.gmeremittance_native.socials.model.data.FeedData;
import com.galrorix.online.gmeremittance_native.socials.model.data.Feeds;
import com.galrorix.online.gmeremittance_native.socials.model.data.LikeData;
import com.galrorix.online.gmeremittance_native.socials.model.data.NewFeedRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.ReportRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.UploadImageResponse;
import com.galrorix.online.gmeremittance_native.supportV2.model.SupportActivityV2APIResponse;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpTxnRequestBodyDTO;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.DomesticTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryAPIResponse;
import com.galrorix.online.gmeremittance_native.walletstatementV2.model.WalletStatementV2APIResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiEndpoints {

    @Headers("Content-Type: application/json")
    @POST("v3/mobile/customerRegister")
    Observable<RegisterApiResponse> signUpV2(@Header("Authorization") String authorization,
            @Body JsonObject body);

    /**
     * The body is a hand-built Gson JsonObject, so the interface fixes no field names and sends
     * whatever properties the caller added. With the Rx adapter, an HTTP status outside 200–299
     * reaches the subscriber as an HttpException error instead of a LoginV2DataApiResponse value.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/users/access-code")
    Observable<LoginV2DataApiResponse> signInV2(@Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * If the reply cannot be mapped onto ResetApiResponse, the converter's exception is delivered
     * through onError, not thrown at the call site.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/passwordReset")
    Observable<ResetApiResponse> resetPassV2(@Header("Authorization") String authorization, @Body JsonObject body);


    /**
     * Returns the raw ResponseBody, so no converter runs on the reply. The subscriber must read,
     * parse and close it itself, otherwise the underlying connection is not released.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ValidationOTP")
    Observable<ResponseBody> profileOTPVerify(@Header("Authorization") String authorization, @Body JsonObject body);


    /**
     * Shares its header and body shape with profileOTPVerify and differs only by path, so both
     * replies can go through the same raw-body handling.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/ReSendOTP")
    Observable<ResponseBody> profileOTPResend(@Header("Authorization") String authorization, @Body JsonObject body);


    /**
     * The reply is raw, so whether the check passed has to be read from the body by the caller;
     * this interface maps no model onto it.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/CheckPassword")
    Observable<ResponseBody> postToVerifyPwd(@Header("Authorization") String authorization, @Body JsonObject body);

    @Headers("Content-Type: application/json")
    @POST("v1/mobile/pennytest/start/{uId}")
    Observable<ResponseBody> requestForPennyTest(@Header("Authorization") String authorization,
                                                 @Path("uId") String uId,
                                                 @Query("reSendCode") String reSendCode);

    /**
     * Unlike requestForPennyTest, the path carries no user id, so anything that identifies the
     * user has to travel in the JsonObject body or the Authorization header.
     */
    @Headers("Content-Type: application/json")
    @POST("v1/mobile/pennytest/getcertified")
    Observable<ResponseBody> submitPennyTest(@Header("Authorization") String authorization,
                                             @Body JsonObject jsonObject);

    @POST("v3/mobile/RegisterKyc")
    @Multipart
    Observable<KYCRegistrationDataResponse> uploadCustomerKYCV2(@Header("Authorization") String authorization,
                                                                @PartMap Map<String, RequestBody> params,
                                                                @Part
                                                                MultipartBody.Part kycFrontId,
                                                                @Part
                                                                MultipartBody.Part kycBackId);


    /**
     * Uses the same multipart layout as uploadCustomerKYCV2, but the reply comes back raw, so the
     * caller parses the result itself instead of receiving a KYCRegistrationDataResponse.
     */
    @POST("v4//mobile/RegisterKyc")
    @Multipart
    Observable<ResponseBody> uploadCustomerKYCV3(@Header("Authorization") String authorization,
                                                                @PartMap Map<String, RequestBody> params,
                                                                @Part
                                                                MultipartBody.Part kycFrontId,
                                                                @Part
                                                                MultipartBody.Part kycBackId);

    /**
     * A GET that passes the user's choice as the agreeYn query value. With no body, the declared
     * Content-Type is sent as an ordinary request header.
     */
    @GET("v3/mobile/customerInfoAgree/{userID}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> agreeToTermsAndCondition(@Header("Authorization") String authorization,
                                                      @Path("userID") String userId,
                                                      @Query("agreeYn") String agree);

    /**
     * Loads the data behind the KYC form and maps it onto KYCRelatedDataResponse; the request
     * carries nothing but the Authorization header.
     */
    @GET("v1/mobile/loadform/kyc")
    @Headers("Content-Type: application/json")
    Observable<KYCRelatedDataResponse> getKYCRelatedDAtaV2(@Header("Authorization") String authorization);

    /**
     * Both path segments come from the caller, so one method can load several forms, unlike the
     * fixed loadform/kyc path above. Each argument is URL-encoded separately, and the raw reply
     * leaves parsing to the caller.
     */
    @GET("v4/mobile/loadform/{customer}/{type}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getKYCRelatedDAtaV3(@Header("Authorization") String authorization,
                                                 @Path("customer") String customer,
                                                 @Path("type") String type);

    /**
     * Takes no user-specific argument beyond the Authorization header; the reply is mapped onto
     * PaymentServiceApiResponse.
     */
    @GET("v1/mobile/countriesServices")
    @Headers("Content-Type: application/json")
    Observable<PaymentServiceApiResponse> getPaymentServiceV2(@Header("Authorization") String authorization);

    /**
     * Uses POST, so the request parameters travel in the JsonObject body rather than the URL; the
     * reply is mapped onto UserInfoV2DataApiResponse.
     */
    @POST("v1/mobile/CustomerProfile")
    @Headers("Content-Type: application/json")
    Observable<UserInfoV2DataApiResponse> getUserRelatedInfoV2(@Header("Authorization") String authorization,
                                                               @Body JsonObject requestData);

    /**
     * Shares ExchangeCalculationApiResponse with calculateForSendMoneyExchangeRateV2, so a screen
     * showing a rate reads one result model whichever endpoint produced it. This one takes a
     * free-form JsonObject.
     */
    @POST("v1/mobile/calculateDefExRate")
    @Headers("Content-Type: application/json")
    Observable<ExchangeCalculationApiResponse> calculateExchangeRateV2(@Header("Authorization") String authorization,
                                                                       @Body JsonObject requestBody);

    /**
     * Takes a typed ExRateAPIRequestBody, so the field names sent are fixed by that class and the
     * converter rather than assembled by the caller.
     */
    @POST("v1/mobile/sendmoney/calculate")
    @Headers("Content-Type: application/json")
    Observable<ExchangeCalculationApiResponse> calculateForSendMoneyExchangeRateV2(@Header("Authorization") String authorization,
                                                                       @Body ExRateAPIRequestBody requestBody);

    /**
     * The sender's id goes in the path and the recipient's details in the body. The reply model
     * AddRecipientApiResponse is shared with deleteRecipientV2.
     */
    @POST("v1/mobile/receiver/save/{uId}")
    @Headers("Content-Type: application/json")
    Observable<AddRecipientApiResponse> addRecipientV2(@Header("Authorization") String authorization,
                                                       @Path("uId") String uId,
                                                       @Body JsonObject requestBody);

    /**
     * Loads the form data for adding a recipient, in the same way getKYCRelatedDAtaV2 loads the
     * KYC form.
     */
    @GET("v1/mobile/loadform/receiver")
    @Headers("Content-Type: application/json")
    Observable<RecipientRelatedDataApiResponse> getRecipientRelatedDataV2(@Header("Authorization") String authorization);

    /**
     * The query string is fixed inside the relative URL. Retrofit accepts static query text there
     * but no {placeholder}, so search is always sent empty and no search term can be passed
     * through this method.
     */
    @GET("v1/mobile/{uId}/receivers?search=")
    @Headers("Content-Type: application/json")
    Observable<GetAllRecipientApiResponse> getAllRecipientV2(@Header("Authorization") String authorization,
                                                                             @Path("uId") String uId);

    /**
     * The relative URL ends in a slash, which stays in the request path after the substituted uId,
     * and receiverId is appended as a query, e.g. v1/mobile/receiver/remove/42/?receiverId=7. A
     * null receiverId leaves the parameter out.
     */
    @POST("v1/mobile/receiver/remove/{uId}/")
    @Headers("Content-Type: application/json")
    Observable<AddRecipientApiResponse> deleteRecipientV2(@Header("Authorization") String authorization,
                                                       @Path("uId") String uId,
                                                       @Query("receiverId") String receiverId);
    @POST("v1/mobile/sendmoney/load/{countryId}/")
    @Headers("Content-Type: application/json")
    Observable<PayoutModeApiResponse> getPayoutModeForSendMoneyV2(@Header("Authorization") String authorization,
                                                       @Path("countryId") String  countryId,
                                                       @Query("receiver") String  receiver);

    /**
     * A null search drops the query parameter, while an empty string still sends search= with no
     * value, so the two can reach the server differently.
     */
    @POST("v1/mobile/sendmoney/load/branch/{countryCode}/{bankId}/")
    @Headers("Content-Type: application/json")
    Observable<BranchListApiResponse> getBranchListV2(@Header("Authorization") String authorization,
                                                                  @Path("countryCode") String countryCode,
                                                                  @Path("bankId") String bankId,
                                                                  @Query("search") String search);
    /**
     * The account details travel in the JsonObject; the outcome is mapped onto
     * AccountValidationApiResponse.
     */
    @POST("v1/mobile/sendmoney/validation/account")
    @Headers("Content-Type: application/json")
    Observable<AccountValidationApiResponse> accountValidationV2(@Header("Authorization") String authorization,
                                                       @Body JsonObject jsonObject);

    /**
     * With the Rx adapter the Observable is cold. Nothing is sent until something subscribes, and
     * each further subscription sends the request again, so the transaction call should be
     * subscribed to once.
     */
    @POST("v1/mobile/sendmoney/dotransaction")
    @Headers("Content-Type: application/json")
    Observable<SendMoneyTransactionResponseBody> performSendMoneyTransactionV2(@Header("Authorization") String authorization,
                                                       @Body SendMoneyAPIRequestBody jsonObject);

    /**
     * Amendment and cancellation share the SupportActivityV2APIResponse reply model, so one
     * handler can read either result.
     */
    @POST("v1/mobile/sendmoney/amendtransaction")
    @Headers("Content-Type: application/json")
    Observable<SupportActivityV2APIResponse> performAmmendmentV2(@Header("Authorization") String authorization,
                                                       @Body JsonObject jsonObject);

    /**
     * Has the same shape as performAmmendmentV2; only the path differs.
     */
    @POST("v1/mobile/sendmoney/canceltransaction")
    @Headers("Content-Type: application/json")
    Observable<SupportActivityV2APIResponse> performTransactionCancellationV2(@Header("Authorization") String authorization,
                                                                 @Body JsonObject jsonObject);

    /**
     * Whatever the caller puts in the JsonObject is sent in the request body, which keeps it out
     * of the URL and the query string.
     */
    @POST("v1/mobile/ChangePassword")
    @Headers("Content-Type: application/json")
    Observable<ChangePasswordActivityV2APIResponse> performChangePasswordV2(@Header("Authorization") String authorization,
                                                       @Body JsonObject jsonObject);

    /**
     * Combines the user id in the path with a JsonObject body carrying the rest of the request;
     * the reply is mapped onto WalletStatementV2APIResponse.
     */
    @POST("v1/mobile/walletstatement/{userId}")
    @Headers("Content-Type: application/json")
    Observable<WalletStatementV2APIResponse> getWalletStatementsV2(@Header("Authorization") String authorization,
                                                                   @Path("userId") String userId,
                                                       @Body JsonObject jsonObject);

    /**
     * The reply is raw, so the caller decides from the body whether the change was accepted.
     */
    @POST("v1/mobile/ChangeInformation")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> updateProfile(@Header("Authorization") String authorization,
                                                       @Body JsonObject jsonObject);


    /**
     * A body-less POST keyed only by the transaction id in the path; the reply is mapped onto
     * SendMoneyTransactionCompleteV2ResponseBody.
     */
    @POST("v1/mobile/receipt/{tranId}")
    @Headers("Content-Type: application/json")
    Observable<SendMoneyTransactionCompleteV2ResponseBody> getSendMoneyReceiptV2(@Header("Authorization") String authorization,
                                                              @Path("tranId") String tranId);



    /**
     * Retrofit appends path text exactly as written and paths are case-sensitive, so segments such
     * as DomestricTranhistory here and tranHistory in getInboundTxnDetail must match the server
     * character for character.
     */
    @POST("v1/mobile/DomestricTranhistory/{userId}")
    @Headers("Content-Type: application/json")
    Observable<DomesticTransactionHistoryAPIResponse> getDomesticTransactionHistory(@Header("Authorization") String authorization,
                                                                   @Path("userId") String userId,
                                                                                    @Body JsonObject jsonObject);


    /**
     * Outbound history has the same request shape as the domestic one: user id in the path,
     * request fields in the body.
     */
    @POST("v1/mobile/tranhistory/{userId}")
    @Headers("Content-Type: application/json")
    Observable<InternationalOutboundTransactionHistoryAPIResponse> getInternationalOutboundTransactionHistoryV2(@Header("Authorization") String authorization,
                                                                                                  @Path("userId") String userId,
                                                                                                  @Body JsonObject jsonObject);

    /**
     * The calls below share the v1/inbound/mobile prefix. This one sends only the Authorization
     * header and an empty POST body.
     */
    @POST("v1/inbound/mobile/koreanBanks")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getKoreanBankList(@Header("Authorization") String authorization);

    /**
     * A body-less POST keyed by user id; the account list comes back raw.
     */
    @POST("v1/inbound/mobile/bankaccounts/{userId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getInboundAccountList(@Header("Authorization") String authorization,
                                                                                 @Path("userId") String userId);

    /**
     * Uses all three parameter kinds: the user id in the path, the typed
     * InboundAccountAddRequestBody as the JSON body, and reSendCode as a query value that is
     * dropped when null.
     */
    @POST("v1/inbound/mobile/pennytest/start/{userId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> startInboundPennyTestStart(@Header("Authorization") String authorization,
                                                                                                  @Path("userId") String userId,
                                                                                              @Body InboundAccountAddRequestBody jsonObject,
                                                                                                    @Query("reSendCode") String reSendCode);


    /**
     * Has the same body-only request shape as submitPennyTest, but under the inbound prefix.
     */
    @POST("v1/inbound/mobile/pennytest/getcertified")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody>  performInboundPennyTestSubmit(@Header("Authorization") String authorization,
                                                                       @Body JsonObject jsonObject);


    /**
     * Both the user id and the account value are URL-encoded into separate path segments, so the
     * account travels in the URL rather than in a body.
     */
    @POST("v1/inbound/mobile/deleteInboundAccount/{userId}/{account}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody>  deleteInboundAccount(@Header("Authorization") String authorization,
                                                   @Path("userId") String userId,
                                                   @Path("account") String account);

    /**
     * Has the same request shape as the outbound history but uses its own
     * InternationalInboundTransactionHistoryAPIResponse model.
     */
    @POST("v1/inbound/mobile/tranhistory/{userId}")
    @Headers("Content-Type: application/json")
    Observable<InternationalInboundTransactionHistoryAPIResponse> getInternationalInboundTransactionHistoryV2(@Header("Authorization") String authorization,
                                                                                                  @Path("userId") String userId,
                                                                                                                 @Body JsonObject jsonObject);

    /**
     * Note the capital H in tranHistory, unlike the inbound listing above. The detail for one
     * tranId comes back raw.
     */
    @POST("v1/inbound/mobile/tranHistory/{userId}/{tranId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getInboundTxnDetail(@Header("Authorization") String authorization,
                                                                              @Path("userId") String userId,
                                                                              @Path("tranId") String  tranId);

    /**
     * Every call in the kftc block that follows returns a raw ResponseBody, so each caller parses
     * its own JSON.
     */
    @GET("v1/kftc/KFTCBankList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getAvailableKFTCBankList(@Header("Authorization") String authorization);

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);

    /**
     * The JsonObject carries the request fields and the reply is raw; no model in this interface
     * describes either side.
     */
    @POST("v1/kftc/DomeRemitStart")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getDomesticRelatedInfo(@Header("Authorization") String authorization,
                                                                     @Body JsonObject jsonObject);

    /**
     * Same body-in, raw-out shape as getDomesticRelatedInfo, under another kftc path.
     */
    @POST("v1/kftc/GetRecentHistories")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getDomesticRecentHistory(@Header("Authorization") String authorization,
                                                    @Body JsonObject jsonObject);

    /**
     * A GET, so only the user id in the path and the Authorization header reach the server.
     */
    @GET("v1/kftc/CheckKFTCAccounts/{userId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> checkAutoDebitForRenewal(@Header("Authorization") String authorization,
                                                      @Path("userId") String userId);


    /**
     * Account details go in the JsonObject body; the caller reads the verification result from the
     * raw reply.
     */
    @POST("v1/kftc/GetRecipientInfo")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> verifyAutoDebitBank(@Header("Authorization") String authorization,
                                                          @Body JsonObject jsonObject);

    /**
     * Besides Authorization, adds each entry of headerMap as a request header. A null map, or a
     * null key or value inside it, makes Retrofit throw IllegalArgumentException while building
     * the request.
     */
    @POST("v1/kftc/CheckRealName")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> verifyRealName(@Header("Authorization") String authorization,
                                                 @HeaderMap Map<String, String> headerMap,
                                                 @Body JsonObject jsonObject);

    /**
     * Sends the transfer as a typed DomesticRemitTxnRequestBody. As with any Observable here, a
     * second subscription sends the transfer a second time.
     */
    @POST("v1/kftc/SendDomeRimit")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> doDomesticTxn(@Header("Authorization") String authorization,
                                                @Body DomesticRemitTxnRequestBody jsonObject);

    /**
     * Body-in, raw-out; the balance figures have to be parsed from the reply by the caller.
     */
    @POST("v1/kftc/CheckBalance")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> checkAutoDebitBalance(@Header("Authorization") String authorization,
                                              @Body JsonObject jsonObject);

    /**
     * Requests a one-time code through the kftc path; the JsonObject carries the fields the server
     * needs.
     */
    @POST("v1/kftc/GetOTP")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> requestOTPForSendMoney(@Header("Authorization") String authorization,
                                              @Body JsonObject jsonObject);


    /**
     * Body-in, raw-out like the other kftc POSTs.
     */
    @POST("v1/kftc/GetWalletAccountList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getPaymentSource(@Header("Authorization") String authorization,
                                                    @Body JsonObject jsonObject);

    /**
     * The v1 kftc lookup. getAutoDebitRelatedDataV4 takes the same arguments but its v4 path has
     * no kftc segment.
     */
    @GET("v1/kftc/GetKftcParameters/{userId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getAutoDebitRelatedData(@Header("Authorization") String authorization,
                                                     @Path("userId") String userId);
    /**
     * Same parameters as getAutoDebitRelatedData; only the path differs.
     */
    @GET("v4/GetKftcParameters/{userId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getAutoDebitRelatedDataV4(@Header("Authorization") String authorization,
                                                     @Path("userId") String userId);

    /**
     * The body parameter comes before the path id here. This only matters to callers, because
     * Retrofit binds arguments by annotation, not by position.
     */
    @POST("v1/kftc/DeleteAccount/{userId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> deleteAutoDebitAccount(@Header("Authorization") String authorization,
                                                     @Body JsonObject jsonObject,
                                                    @Path("userId") String userId);

    /**
     * Request parameters go in the JsonObject body; the profile details come back raw.
     */
    @POST("v1/mobile/ProfilepersonalInformation")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getPersonalInfo(@Header("Authorization") String authorization,
                                                    @Body JsonObject requestBody);

    @POST("v1/mobile/CheckInfoAgree/{userID}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getTermsAndConditionRelatedDData(@Header("Authorization") String authorization,
                                                              @Path("userID") String userId,
                                                              @Body JsonObject requestBody);

    /**
     * The list request's parameters travel in the JsonObject body and the reply is raw.
     */
    @POST("v1/mobile/GetNotifyInfo")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getNoticeList(@Header("Authorization") String authorization,
                                                    @Body JsonObject requestBody);
    /**
     * The detail request has no path parameter, so the notice it asks for has to be identified
     * inside the JsonObject body.
     */
    @POST("v1/mobile/GetNotifyDetailInfo")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getNoticeDetail(@Header("Authorization") String authorization,
                                             @Body JsonObject requestBody);

    /**
     * Like updateMarketingReceiveOption these return a Call: RestApi, which serves them, adds no
     * Rx call adapter.
     */
    @GET("v1/mobile/{userId}/notifications")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<List<IntNotfication>>> getIntNotifications(@Header("Authorization") String authorization,
                                                                            @Path("userId") String userId,
                                                                            @Query("page") int page,
                                                                            @Query("size") int size);

    /**
     * Both ids go in the path and a typed IntNotificationRequest in the body. A Call is sent by
     * execute(), which blocks, or by enqueue(), which calls back. A Call instance can run only
     * once, so clone() it to retry.
     */
    @POST("v1/mobile/{userId}/notifications/{notificationId}")
    @Headers("Content-Type: application/json")
    Call<ResponseBody> sendIntNotificationRead(@Header("Authorization") String authorization,
                                               @Path("userId") String userId,
                                               @Path("notificationId") String notificationId,
                                               @Body IntNotificationRequest requestBody);

    /**
     * The signed-in user's KYC profile for the older edit-profile screen (user_profile/model/UserProfileModel), and a
     * change of its fields (the body holds only the changed ones). Call, as above.
     */
    @GET("v1/mobile/{userId}/kyc")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile>> getUserKycProfile(@Header("Authorization") String authorization,
                                                                                                                            @Path("userId") String userId);

    /**
     * Same path as getUserKycProfile and distinguished only by method: GET reads the profile, POST
     * sends the changes.
     */
    @POST("v1/mobile/{userId}/kyc")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<MessageResponseDataModel>> updateUserKycProfile(@Header("Authorization") String authorization,
                                                                                  @Path("userId") String userId,
                                                                                  @Body com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile requestBody);

    /**
     * The older reward catalogue (reward_points/model/RewardsModel). Call, as above.
     */
    @GET("v1/mobile/rewards")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<List<Reward>>> getRewards(@Header("Authorization") String authorization);

    /**
     * Sends a RewardAddress for the reward named by rewardId in the path; the reply data is a
     * RewardAddressResponse.
     */
    @POST("v1/mobile/rewards/{rewardId}")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<RewardAddressResponse>> sendRewardAddress(@Header("Authorization") String authorization,
                                                                           @Path("rewardId") String rewardId,
                                                                           @Body RewardAddress requestBody);

    /**
     * The older support forms: feedback and general enquiry differ by supportType. Call, as above.
     */
    @POST("v1/mobile/customerSupport")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<MessageResponseDataModel>> sendSuggestion(@Header("Authorization") String authorization,
                                                                            @Body Suggestion requestBody);

    /**
     * Kept apart from performAmmendmentV2, which posts a JsonObject to another path and returns an
     * Observable.
     */
    @POST("v1/mobile/customerSupport/amendment")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<MessageResponseDataModel>> sendAmendmentRequest(@Header("Authorization") String authorization,
                                                                                  @Body AmendmentRequest requestBody);

    /**
     * The invite screens: send an invitation, the referral counts, and the pending or earned
     * invitations ({status} is "pending" or "earned") page by page. Call, as above.
     */
    @POST("v1/mobile/invite")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<MessageResponseDataModel>> sendInvite(@Header("Authorization") String authorization,
                                                                        @Body Invite requestBody);

    /**
     * A GET keyed only by the user id in the path, so no body is sent.
     */
    @GET("v1/mobile/{userId}/invite")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<InviteInfo>> getInviteInfo(@Header("Authorization") String authorization,
                                                             @Path("userId") String userId);

    /**
     * page and size are primitive ints, so both always appear in the query, e.g.
     * v1/mobile/9/invite/pending?page=2&size=20. Unlike a null String, they cannot be left out.
     */
    @GET("v1/mobile/{userId}/invite/{status}")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<List<InviteResponse>>> getInvites(@Header("Authorization") String authorization,
                                                                    @Path("userId") String userId,
                                                                    @Path("status") String status,
                                                                    @Query("page") int page,
                                                                    @Query("size") int size);



    /**
     * Takes no Authorization parameter, so this call and validateDocumentID carry only the static
     * Content-Type plus whatever the OkHttp client itself adds.
     */
    @POST("v3/validation")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> validateParams(@Body JsonObject jsonObject);

    /**
     * Same path, method and shape as validateParams, so anything that distinguishes the two
     * requests has to be in the JsonObject.
     */
    @POST("v3/validation")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> validateDocumentID(@Body JsonObject jsonObject);

    /**
     * Keyed by a username in the path rather than a user id, under v1/refund with no mobile
     * segment.
     */
    @GET("v1/refund/{username}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getRefunRelatedData(@Header("Authorization") String authorization,
                                             @Path("username") String username);

    /**
     * The refund request's fields travel in the JsonObject; the caller reads the outcome from the
     * raw reply.
     */
    @POST("v1/refund/proceed")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> performRefundOperation(@Header("Authorization") String authorization,
                                                       @Body JsonObject jsonObject);

    /**
     * Body-in, raw-out; the resend calls share the v1/resend prefix.
     */
    @POST("v1/resend/detail")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getResendRelatedData(@Header("Authorization") String authorization,
                                                      @Body JsonObject jsonObject);

    /**
     * Returns a single raw reply, so the caller splits it into the transaction list and the
     * payment source itself.
     */
    @POST("v1/resend/list")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> fetchTransactionListAndPaymentSource(@Header("Authorization") String authorization,
                                                  @Body JsonObject jsonObject);


    /**
     * The ksATM calls from here on are all body-in, raw-out POSTs with the same two parameters,
     * differing only in path.
     */
    @POST("v1/ksATM/OpenSmartWithdraw")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getERRelatedData(@Header("Authorization") String authorization,
                                                  @Body JsonObject jsonObject);


    /**
     * Any history filters the caller needs go in the JsonObject; nothing is placed in the URL.
     */
    @POST("v1/ksATM/WithdrawHistory")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getERHistory(@Header("Authorization") String authorization,
                                              @Body JsonObject jsonObject);

    /**
     * Same shape as the other ksATM calls; the raw reply must be parsed by the caller.
     */
    @POST("v1/ksATM/GetWithdraw")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> performERWithdraw(@Header("Authorization") String authorization,
                                          @Body JsonObject jsonObject);

    /**
     * Same shape as the other ksATM calls; only the path distinguishes it.
     */
    @POST("v1/ksATM/ApplyWithdraw")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> requestERWithdraw(@Header("Authorization") String authorization,
                                               @Body JsonObject jsonObject);

    /**
     * Resend variant within the ksATM group, with the same raw reply handling.
     */
    @POST("v1/ksATM/ResendOTP")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> resendEROTP(@Header("Authorization") String authorization,
                                               @Body JsonObject jsonObject);

    /**
     * Same shape as the other ksATM calls; only the path distinguishes it.
     */
    @POST("v1/ksATM/CancelWithdraw")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> cancelERWithdraw(@Header("Authorization") String authorization,
                                         @Body JsonObject jsonObject);

    /**
     * Same shape as the other ksATM calls; the status has to be read from the raw reply.
     */
    @POST("v1/ksATM/CheckWithdraw")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> checkERStatus(@Header("Authorization") String authorization,
                                         @Body JsonObject jsonObject);


    /**
     * The powerCall calls start here; lookups take a JsonObject while the purchase below takes a
     * typed DTO.
     */
    @POST("v1/powerCall/GetCardList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getLocalTopUpRelatedData(@Header("Authorization") String authorization,
                                                                   @Body JsonObject jsonObject);

    /**
     * Body-in, raw-out like getLocalTopUpRelatedData.
     */
    @POST("v1/powerCall/GetChargeHistory")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getLocalTopHistory(@Header("Authorization") String authorization,
                                              @Body JsonObject jsonObject);


    /**
     * The purchase body is a typed LocalTopUpTxnRequestBodyDTO; a repeated subscription repeats
     * the purchase request.
     */
    @POST("v1/powerCall/VerificationAndBuy")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> performLocalTopUpTxn(@Header("Authorization") String authorization,
                                               @Body LocalTopUpTxnRequestBodyDTO jsonObject);


    @POST("v2/reward/productList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getRewardProductList(@Header("Authorization") String authorization);

    /**
     * Body-less POST like getRewardProductList.
     */
    @POST("v2/reward/branchInfo")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getBranchInfo(@Header("Authorization") String authorization);


    /**
     * Unlike the product list, this listing takes a JsonObject body.
     */
    @POST("v2/reward/productOrderedList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getRewardOrderedProductList(@Header("Authorization") String authorization,
                                               @Body JsonObject jsonObject);



    /**
     * Takes a typed RewardRedeemRequestBody; the raw reply leaves the result to the caller.
     */
    @POST("v2/reward/productBuy")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> redeemReward(@Header("Authorization") String authorization,
                                               @Body RewardRedeemRequestBody jsonObject);


    /**
     * Coupon query fields travel in the JsonObject; the list comes back raw.
     */
    @POST("v1/mobile/GetCouponList")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getCouponList(@Header("Authorization") String authorization,
                                          @Body JsonObject jsonObject);

    /**
     * The domestic receipt comes back raw, unlike getSendMoneyReceiptV2, whose reply is mapped
     * onto a model.
     */
    @POST("v1/mobile/DomesticReceipt/{tranId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getDomesticReceipt(@Header("Authorization") String authorization,
                                               @Path("tranId") String tranId);

    /**
     * Posts the JsonObject the caller built; the path segment getADID is appended as written.
     */
    @POST("v1/mobile/getADID")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> postAddId(@Header("Authorization") String authorization,
                                                @Body JsonObject jsonObject);

    /**
     * Returns a Call like the notification methods, though it takes a JsonObject body like the Rx
     * methods around it.
     */
    @POST("v1/mobile/marketingreceiveOption")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<MessageResponseDataModel>> updateMarketingReceiveOption(@Header("Authorization") String authorization,
                                                @Body JsonObject jsonObject);

    /**
     * A GET to a caller-supplied URL with caller-supplied headers and no Authorization parameter,
     * so no body is sent. An absolute URL bypasses the base URL and can reach another host. The
     * reply is still converted into AutoDebitAddSeriveAuthenticationServiceModel by this Retrofit
     * instance's converter.
     */
    @Headers("Content-Type: application/json")
    @GET
    Observable<AutoDebitAddSeriveAuthenticationServiceModel> postDataForAddingAutoDebitAccount(@Url String url,
                                                                                        @HeaderMap Map<String, String> headerMap);

    /**
     * The v3 recipient calls bind {senderId} from a Java parameter named userId; only the
     * annotation value matters for binding.
     */
    @POST("v3/mobile/{senderId}/receiverinfo/add")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> addRecipientV3(@Header("Authorization") String authorization,
                                                            @Path("senderId") String userId,
                                                                @Body ReceiverInfoV3Model requestBody);

    /**
     * Both ids are placed in the path and the full ReceiverInfoV3Model is sent as the body, the
     * same model addRecipientV3 uses.
     */
    @POST("v3/mobile/{senderId}/receiverinfo/modify/{receiverId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> editRecipientV3(@Header("Authorization") String authorization,
                                            @Path("senderId") String userId,
                                            @Path("receiverId") String receiverId,
                                                        @Body ReceiverInfoV3Model requestBody);

    /**
     * Unlike getAllRecipientV2, no search query is appended to the URL.
     */
    @GET("v3/mobile/{senderId}/receiverinfo")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getAllRecipientV3(@Header("Authorization") String authorization,
                                                                     @Path("senderId") String userId);

    /**
     * receiverId is a path segment here, whereas deleteRecipientV2 sends it as a query parameter.
     */
    @POST("v3/mobile/{senderId}/receiverinfo/remove/{receiverId}")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> deleteRecipientV3(@Header("Authorization") String authorization,
                                               @Path("senderId") String senderId,
                                               @Path("receiverId") String receiverId);


    /**
     * A GET keyed by the sender id; the countries and service types come back raw.
     */
    @GET("v3/mobile/{senderId}/FetchCountriesAndServiceTypes")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getCountryRelatedSericesV3(@Header("Authorization") String authorization,
                                                         @Path("senderId") String senderId);

    /**
     * A POST whose inputs are all in the path and query, so Retrofit sends an empty body. For
     * example, senderId 5, countryId 10 and serviceType 1 give
     * v3/mobile/receiver/5/dynamicField?countryId=10&serviceType=1.
     */
    @POST("v3/mobile/receiver/{senderId}/dynamicField")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getDynamicFields(@Header("Authorization") String authorization,
                                                        @Path("senderId") String senderId,
                                                        @Query("countryId") String countryId,
                                                        @Query("serviceType") String serviceType);

    /**
     * The older social feed (socials/model/SocialModel). Call, as above. A null "after" cursor
     * drops the parameter and asks for the first page.
     */
    @GET("v1/feeds")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<Feeds>> getFeeds(@Header("Authorization") String authorization,
                                                   @Query("userId") String userId,
                                                   @Query("after") String after);

    /**
     * userId is a query parameter here, not a path segment, and it is dropped if null.
     */
    @GET("v1/feeds/{feedId}")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<FeedData>> getSingleFeed(@Header("Authorization") String authorization,
                                                           @Path("feedId") String feedId,
                                                           @Query("userId") String userId);

    /**
     * createFeed and updateFeed use the same NewFeedRequest body model.
     */
    @POST("v1/feeds")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<FeedData>> createFeed(@Header("Authorization") String authorization,
                                                        @Body NewFeedRequest requestBody);

    /**
     * A PUT with the feed id in the path; the reply carries the resulting FeedData.
     */
    @PUT("v1/feeds/{feedId}")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<FeedData>> updateFeed(@Header("Authorization") String authorization,
                                                        @Path("feedId") String feedId,
                                                        @Body NewFeedRequest requestBody);

    /**
     * Also sends a whole NewFeedRequest, although the path addresses only the access type.
     */
    @PUT("v1/feeds/{feedId}/accessType")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<FeedData>> updateFeedAccessType(@Header("Authorization") String authorization,
                                                                  @Path("feedId") String feedId,
                                                                  @Body NewFeedRequest requestBody);

    /**
     * A DELETE with the requester's id as a query parameter. The reply data is typed Object, so
     * the converter leaves its content untyped.
     */
    @DELETE("v1/feeds/{feedId}")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<Object>> deleteFeed(@Header("Authorization") String authorization,
                                                      @Path("feedId") String feedId,
                                                      @Query("userId") String userId);

    /**
     * Multipart, so no JSON Content-Type is declared. The single part carries its own form name
     * and filename.
     */
    @Multipart
    @POST("v1/feeds/{userId}/images")
    Call<GenericResponseDataModel<UploadImageResponse>> uploadFeedImage(@Header("Authorization") String authorization,
                                                                        @Path("userId") String userId,
                                                                        @Part MultipartBody.Part file);

    /**
     * A GET keyed by the feed id; the likes come back as a typed list.
     */
    @GET("v1/feeds/{feedId}/likes")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<List<LikeData>>> getFeedLikes(@Header("Authorization") String authorization,
                                                                @Path("feedId") String feedId);

    /**
     * Like and unlike share one path and differ only by HTTP method, POST here and DELETE in
     * dislikeFeed.
     */
    @POST("v1/feeds/{feedId}/likes")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<FeedData>> likeFeed(@Header("Authorization") String authorization,
                                                      @Path("feedId") String feedId,
                                                      @Query("userId") String userId);

    /**
     * Both like calls return the updated FeedData, so the caller can refresh the feed from either
     * reply.
     */
    @DELETE("v1/feeds/{feedId}/likes")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<FeedData>> dislikeFeed(@Header("Authorization") String authorization,
                                                         @Path("feedId") String feedId,
                                                         @Query("userId") String userId);

    /**
     * A null after cursor drops the parameter, as in getFeeds.
     */
    @GET("v1/feeds/{feedId}/comments")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<CommentResponse>> getFeedComments(@Header("Authorization") String authorization,
                                                                    @Path("feedId") String feedId,
                                                                    @Query("after") String after);

    /**
     * The comment text travels in a CommentUpdateRequest, the same body model updateFeedComment
     * uses.
     */
    @POST("v1/feeds/{feedId}/comments")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<Comments>> addFeedComment(@Header("Authorization") String authorization,
                                                            @Path("feedId") String feedId,
                                                            @Body CommentUpdateRequest requestBody);

    /**
     * A PUT with both ids in the path; the reply carries the updated Comments entry.
     */
    @PUT("v1/feeds/{feedId}/comments/{commentId}")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<Comments>> updateFeedComment(@Header("Authorization") String authorization,
                                                               @Path("feedId") String feedId,
                                                               @Path("commentId") String commentId,
                                                               @Body CommentUpdateRequest requestBody);

    /**
     * Both ids go in the path and the requester's id in the query; the reply data is untyped
     * Object.
     */
    @DELETE("v1/feeds/{feedId}/comments/{commentId}")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<Object>> deleteFeedComment(@Header("Authorization") String authorization,
                                                             @Path("feedId") String feedId,
                                                             @Path("commentId") String commentId,
                                                             @Query("userId") String userId);

    /**
     * The report details go in the ReportRequest body and the reply data is untyped Object.
     */
    @POST("v1/feeds/{feedId}/reports")
    @Headers("Content-Type: application/json")
    Call<GenericResponseDataModel<Object>> reportFeed(@Header("Authorization") String authorization,
                                                      @Path("feedId") String feedId,
                                                      @Body ReportRequest requestBody);

}
