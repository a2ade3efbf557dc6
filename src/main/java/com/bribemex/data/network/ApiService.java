/*
 * Defines the Retrofit endpoint set for the app's network layer, with each method mapped to one
 * HTTP request whose relative path is resolved against the base URL of the Retrofit instance that
 * builds the interface. Every method returns an unstarted Call<Object>, so nothing is sent until
 * the caller executes or enqueues it, and one Call can run only once, so a repeat needs a clone.
 * Two path styles sit side by side: membership paths under api/services/app and hyphenated CMS
 * paths such as get-home-data. Response bodies are typed only as Object, so callers must read the
 * converted structure themselves.
 */
package com.bribemex.data.network;

import com.bribemex.data.model.GetCRMPurchasableVoucherDataRequest;
import com.bribemex.data.model.GetCRMVoucherDataRequest;
import com.bribemex.data.model.UserLoginData;
import com.bribemex.data.model.UserLoginDetailsExternalAuth;
import com.bribemex.data.request.ActiveIURequest;
import com.bribemex.data.request.AuthUnBindingRequest;
import com.bribemex.data.request.CMSUpdateInterestRequest;
import com.bribemex.data.request.CalendarGameStateRequest;
import com.bribemex.data.request.CarparkPointsRequest;
import com.bribemex.data.request.CatalogueDetailsRequest;
import com.bribemex.data.request.ChangePasswordRequest;
import com.bribemex.data.request.ContactUsRequest;
import com.bribemex.data.request.CreateOrderRequest;
import com.bribemex.data.request.DeleteAccountRequest;
import com.bribemex.data.request.ExternalLoginRequest;
import com.bribemex.data.request.FavouriteRequest;
import com.bribemex.data.request.ForgotPasswordRequest;
import com.bribemex.data.request.GetCatalogueListRequest;
import com.bribemex.data.request.GetFavouriteListRequest;
import com.bribemex.data.request.GetMallListRequest;
import com.bribemex.data.request.GiftVoucherRequest;
import com.bribemex.data.request.LinkAccountRequest;
import com.bribemex.data.request.LoginRequest;
import com.bribemex.data.request.NotificationsRequest;
import com.bribemex.data.request.OrderDetailsRequest;
import com.bribemex.data.request.PageRequest;
import com.bribemex.data.request.PaymentTransactionRequest;
import com.bribemex.data.request.PlayGameRequest;
import com.bribemex.data.request.RedeemCalendarGameRewardRequest;
import com.bribemex.data.request.RedeemCodeRequest;
import com.bribemex.data.request.RedeemGiftVoucherRequest;
import com.bribemex.data.request.ReviewEventRequest;
import com.bribemex.data.request.RewardRedeemRequest;
import com.bribemex.data.request.SFEConfirmationRequest;
import com.bribemex.data.request.SubmitRecieptRequest;
import com.bribemex.data.request.UpdateDeviceInfoRequest;
import com.bribemex.data.request.UpdateProfileRequest;
import com.bribemex.data.request.UtilizeVoucherRequest;
import com.bribemex.data.request.ValidateEmailRequest;
import com.bribemex.data.request.ValidateOtpRequest;
import com.bribemex.data.request.VoucherImagesRequest;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @POST("api/MemberTokenAuth/Authenticate")
    Call<Object> login(@Body LoginRequest body);

    @GET("api/MemberTokenAuth/RenewToken")
    Call<Object> renewToken();

    @POST("api/services/app/Membership/MembershipCancellation")
    Call<Object> deleteAccount(@Body DeleteAccountRequest body);

    @POST("api/services/app/MemberAccount/ResetPassword")
    Call<Object> forgotPassword(@Body ForgotPasswordRequest body);

    @POST("api/services/app/Membership/ChangePassword")
    Call<Object> changePassword(@Body ChangePasswordRequest body);

    @GET("api/services/app/KeyValue/GetOutletDetails")
    Call<Object> getOutletName(@Query("OutletCode") String outletCode);

    /**
     * Query names are sent exactly as written, so the casing matters: this method sends
     * outletCode, while getOutletName above sends OutletCode to a different path.
     */
    @GET("get-crm-outlet-detail")
    Call<Object> getOutLetDetail(@Query("outletCode") String outletCode);

    @GET("api/services/app/MemberAccount/GetOTP")
    Call<Object> generateOTP(@Query("MobileNo") String mobileNum);

    @POST("api/services/app/MemberAccount/ValidateOTP")
    Call<Object> validateOtp(@Body ValidateOtpRequest body);

    @POST("api/services/app/MemberAccount/IsEmailAvailable")
    Call<Object> validateEmail(@Body ValidateEmailRequest body);

    @GET("api/services/app/Evoucher/GetGiftedEvoucherHistory")
    Call<Object> getGiftedVoucherHistory();

    /**
     * The int named from is sent as SkipCount and the one named to as MaxResultCount, so the
     * second value is a page size, not an end index. For example, from 20 and to 10 produce
     * SkipCount=20&MaxResultCount=10.
     */
    @GET("api/services/app/Membership/GetAllRewards")
    Call<Object> getAllVouchers(@Query("Filter") String filter, @Query("VoucherTypeFilter") String voucherCode, @Query("SkipCount") int from, @Query("MaxResultCount") int to);

    /**
     * This method and the next two all call GetRewardCatalogueItems. This one sends a single
     * VoucherTypeCodes value, getVouchersList sends no query at all, and getVoucherDetailsWithMap
     * repeats the parameter once per list element.
     */
    @GET("api/services/app/RewardCatalogue/GetRewardCatalogueItems")
    Call<Object> getVoucherDetails(@Query("VoucherTypeCodes") String voucherCode);

    @GET("api/services/app/RewardCatalogue/GetRewardCatalogueItems")
    Call<Object> getVouchersList();

    @GET("api/services/app/RewardCatalogue/GetRewardCatalogueItems")
    Call<Object> getVoucherDetailsWithMap(@Query("VoucherTypeCodes") List<String> codes);

    @POST("api/services/app/Evoucher/RedeemGiftedEvoucher")
    Call<Object> redeemGiftVoucher(@Body RedeemGiftVoucherRequest body);

    /**
     * This method and the next both post to the same Register path. Which body class is serialized
     * depends only on which of the two methods the caller picks.
     */
    @POST("api/services/app/MemberAccount/Register")
    Call<Object> performSignup(@Body UserLoginData body);

    @POST("api/services/app/MemberAccount/Register")
    Call<Object> performSignupWithExternalAuth(@Body UserLoginDetailsExternalAuth body);

    @POST("api/MemberTokenAuth/ExternalAuthenticate")
    Call<Object> performFBSignup(@Body ExternalLoginRequest body);

    @POST("api/services/app/Membership/ExternalAuthBinding")
    Call<Object> externalAuthBinding(@Body LinkAccountRequest body);

    @POST("api/services/app/Membership/ExternalAuthUnBinding")
    Call<Object> externalAuthUnBinding(@Body AuthUnBindingRequest body);

    @GET("api/services/app/Membership/GetExternalAuthBindings")
    Call<Object> getExternalAuthBinding();

    @POST("api/services/app/Communications/ContactUs")
    Call<Object> contactUs(@Body ContactUsRequest body);

    @POST("api/services/app/Evoucher/CancelGiftedEvoucher")
    Call<Object> cancelGiftVoucher(@Body RedeemGiftVoucherRequest body);

    /**
     * The argument named shortLink is sent under the query name id.
     */
    @GET("api/services/app/Membership/GetReceiptSubmission")
    Call<Object> getReceiptDetailTransactions(@Query("id") String shortLink);

    @POST("api/services/app/Membership/SubmitReceipt")
    Call<Object> submitReciept(@Body SubmitRecieptRequest body);

    @GET("api/services/app/Membership/GetIU")
    Call<Object> getIU();

    @GET("api/services/app/Membership/GetProfile")
    Call<Object> getProfileData();

    @POST("api/services/app/Membership/GenerateSecureMemberQRCode")
    Call<Object> createQRCode();

    @PUT("api/services/app/Membership/UpdateProfile")
    Call<Object> updateProfile(@Body UpdateProfileRequest body);

    @GET("api/services/app/LuckyDip/GetGameInfo")
    Call<Object> getGameInfo(@Query("LuckyDipId") int id, @Query("IncludeChances") boolean chances);

    @POST("api/services/app/LuckyDip/PlayGame")
    Call<Object> playGame(@Body PlayGameRequest body);

    @GET("api/services/app/Membership/GetCard")
    Call<Object> getCard(@Query("CardNo") String cardNo);

    /**
     * Each of the five String filters is left out of the URL when null, while skip and max are
     * always appended as SkipCount and MaxResultCount.
     */
    @GET("api/services/app/Membership/GetCarParkTransactionHistory")
    Call<Object> getCarparkTransactions(@Query("TransactDateFrom") String from, @Query("TransactDateTo") String to,
                                        @Query("Mode") String mode, @Query("IU") String iu, @Query("Sorting") String sort,
                                        @Query("SkipCount") int skip, @Query("MaxResultCount") int max);

    @GET("api/services/app/Membership/GetAllReceiptSubmissions")
    Call<Object> getReceiptTransactions(@Query("SubmissionStartDate") String from, @Query("SubmissionEndDate") String to,
                                        @Query("SkipCount") int skip, @Query("MaxResultCount") int max);

    /**
     * This method sends a single ModeFilters value, while getAllTransactions below calls the same
     * path with up to six.
     */
    @GET("api/services/app/Membership/GetAllTransactions")
    Call<Object> getVoucherTransactions(@Query("ModeFilters") String mode, @Query("SkipCount") int skip, @Query("MaxResultCount") int max, @Query("TransactDateFrom") String from, @Query("TransactDateTo") String to);

    /**
     * Each non-null filter adds another ModeFilters pair, in argument order, and null slots are
     * dropped. For example, passing two filters and four nulls yields exactly two ModeFilters
     * entries, followed by SkipCount, MaxResultCount and the date range when those dates are
     * non-null.
     */
    @GET("api/services/app/Membership/GetAllTransactions")
    Call<Object> getAllTransactions(@Query("ModeFilters") String filter1, @Query("ModeFilters") String filter2,
                                    @Query("ModeFilters") String filter3, @Query("ModeFilters") String filter4,
                                    @Query("ModeFilters") String filter5, @Query("ModeFilters") String filter6,
                                    @Query("SkipCount") int skip, @Query("MaxResultCount") int max,
                                    @Query("TransactDateFrom") String from, @Query("TransactDateTo") String to);

    @POST("api/services/app/Membership/CarParkBalanceEnquiry")
    Call<Object> getCarParkPoints(@Body CarparkPointsRequest body);

    @Multipart
    @POST("File/UploadImageFile")
    Call<Object> uploadReceipt(@Part MultipartBody.Part file);

    @POST("api/services/app/Membership/UtilizeRewards")
    Call<Object> redeemVoucher(@Body UtilizeVoucherRequest body);

    @POST("api/services/app/Membership/CarParkRebateConversion")
    Call<Object> sfeConfirmation(@Body SFEConfirmationRequest body);

    @GET("api/services/app/Membership/GetReferralCode")
    Call<Object> getReferralCode();

    @POST("api/services/app/Membership/RedeemRewardsWithPoints")
    Call<Object> redeemReward(@Body RewardRedeemRequest body);

    @PUT("api/services/app/Membership/UpdateDeviceInfo")
    Call<Object> updateDeviceInfo(@Body UpdateDeviceInfoRequest body);

    @POST("api/services/app/Membership/RetrieveInAppMessage")
    Call<Object> notificationList(@Body NotificationsRequest body);

    @POST("api/services/app/Membership/ActivateIU")
    Call<Object> activeIU(@Body ActiveIURequest body);

    @POST("api/services/app/Membership/UtilizePromoCode")
    Call<Object> redeemCode(@Body RedeemCodeRequest body);

    @POST("logout")
    Call<Object> logout();


    //CMS APIs
    @POST("get-home-data")
    Call<Object> getHomeList();

    @POST("get-calendar-game-state")
    Call<Object> getCalendarGameState(@Body CalendarGameStateRequest body);

    @POST("redeem-calendar-game-reward")
    Call<Object> redeemCalendarGameReward(@Body RedeemCalendarGameRewardRequest body);

    @GET("get-header-token")
    Call<Object> cmsLogin();

    @POST("get-game-data")
    Call<Object> getGameData();

    @POST("get-campaign-list")
    Call<Object> getCatalogueList(@Body GetCatalogueListRequest body);

    @POST("update-favourite-item")
    Call<Object> performFavourite(@Body FavouriteRequest body);

    @POST("get-favourite-items")
    Call<Object> getFavourites(@Body GetFavouriteListRequest body);

    @POST("get-mall-list")
    Call<Object> getMallListData(@Body GetMallListRequest body);

    @POST("get-home-interest-campaigns")
    Call<Object> getMoreList(@Body PageRequest body);

    @POST("get-campaign-details")
    Call<Object> getCatalogueDetails(@Body CatalogueDetailsRequest body);

    /**
     * Retrofit percent-encodes the code before putting it into {input}, so characters such as a
     * slash or a space stay inside that single path segment instead of adding path levels.
     */
    @GET("get-mall-details/{input}")
    Call<Object> getMallDetails(@Path("input") String code);

    @POST("get-home-campaigns")
    Call<Object> getCampaignList(@Body PageRequest body);

    @GET("get-account-menu")
    Call<Object> getAccountShortCut();

    @GET("settings")
    Call<Object> getCommonData();

    @GET("get-gift-voucher-template-data")
    Call<Object> getGiftDesign();

    /**
     * This method sits among the CMS paths but uses the membership api/services/app prefix, so it
     * resolves under that path tree against whatever base URL is in use.
     */
    @POST("api/services/app/Evoucher/GiftEvoucher")
    Call<Object> sendGiftVoucher(@Body GiftVoucherRequest body);

    @GET("get-interests")
    Call<Object> getInterests();

    @POST("update-interests")
    Call<Object> updateCMSInterest(@Body CMSUpdateInterestRequest body);

    /**
     * This method and the next post to the same get-crm-voucher-data path. They differ only in the
     * request class that gets serialized as the body.
     */
    @POST("get-crm-voucher-data")
    Call<Object> getCRMVoucherData(@Body GetCRMVoucherDataRequest body);

    @POST("get-crm-voucher-data")
    Call<Object> getCRMPurchasableVoucherData(@Body GetCRMPurchasableVoucherDataRequest body);

    @POST("voucher-order")
    Call<Object> createOrder(@Body CreateOrderRequest body);

    @POST("get-reward-from-cms-code")
    Call<Object> getVoucherImages(@Body VoucherImagesRequest body);

    @POST("get-order-list")
    Call<Object> getPaymentTransaction(@Body PaymentTransactionRequest body);

    @GET("get-receipt-details")
    Call<Object> getRecieptData();

    @POST("get-order-details")
    Call<Object> orderDetails(@Body OrderDetailsRequest body);

    @GET("get-parking-details")
    Call<Object> sfeParkDetails();

    @GET("get-referral-details")
    Call<Object> referAndEarnDetails();

    @POST("review-events")
    Call<Object> getReviewEvent(@Body ReviewEventRequest body);

}
