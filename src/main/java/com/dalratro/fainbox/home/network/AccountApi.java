/*
 * Declares the Retrofit endpoints for subscriber accounts, login and password handling, SMS PIN
 * verification, region lookups and log upload. Retrofit generates the implementation from the
 * annotations and resolves each relative path against the base URL of the Retrofit instance that
 * creates it. Nearly every method returns LiveData wrapping ApiResponse, so callers observe
 * results instead of executing calls; only the log upload returns a plain Call. Methods marked
 * @FormUrlEncoded send their @Field values as an application/x-www-form-urlencoded body.
 */
package com.dalratro.fainbox.home.network;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.response.AccountResponse;
import com.dalratro.fainbox.home.vo.response.CheckPasswordResponse;
import com.dalratro.fainbox.home.vo.response.CityResponse;
import com.dalratro.fainbox.home.vo.response.CountryResponse;
import com.dalratro.fainbox.home.vo.response.CustomerInfoResponse;
import com.dalratro.fainbox.home.vo.response.DistrictResponse;
import com.dalratro.fainbox.home.vo.response.ProfileResponse;
import com.dalratro.fainbox.home.vo.response.RegisterInfoResponse;
import com.dalratro.fainbox.home.vo.response.TokenResponse;
import com.dalratro.fainbox.home.vo.response.UploadAnalyticsLogResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountApi {
    @GET("subscriber/1.0/account")
    LiveData<ApiResponse<AccountResponse>> getAccount();

    /**
     * The cityId value is written into the path segment, so a cityId of 12 requests
     * region/1.0/district/12.
     */
    @GET("region/1.0/district/{cityId}")
    LiveData<ApiResponse<DistrictResponse>> getDistricts(@Path("cityId") int cityId);

    @FormUrlEncoded
    @POST("security/1.0/checkPassword")
    LiveData<ApiResponse<CheckPasswordResponse>> checkPassword(@Field("password") String password);

    @FormUrlEncoded
    @POST("subscriber/1.0/send-activation-sms")
    LiveData<ApiResponse<HttpStatus>> sendActivationSms(@Field("countryCode") String countryCode, @Field("mobilePhone") String mobilePhone);

    @FormUrlEncoded
    @POST("subscriber/1.0/verifySMSpinCode")
    LiveData<ApiResponse<HttpStatus>> verifySmsPinCode(@Field("countryCode") String countryCode, @Field("mobilePhone") String mobilePhone, @Field("pinCode") String pinCode);

    /**
     * Shares the resetPasswordByPIN path with resetPasswordByPinCode, but also sends the country
     * code and, under the field name account, the phone number.
     */
    @FormUrlEncoded
    @POST("security/1.0/resetPasswordByPIN")
    LiveData<ApiResponse<HttpStatus>> resetPasswordByPin(@Field("countryCode") String countryCode, @Field("account") String mobilePhoneNo, @Field("pinCode") String pinCode, @Field("password") String password, @Field("confirmPwd") String confirmPwd);

    /**
     * Each map entry becomes one form field, with its value converted to a string; Retrofit
     * rejects a null key or value with an exception.
     */
    @FormUrlEncoded
    @POST("subscriber/1.0/profile")
    LiveData<ApiResponse<HttpStatus>> updateProfile(@FieldMap Map<String, Object> params);

    /**
     * Sends the file as a multipart part and its MD5 as a query parameter. Because it returns a
     * Call, the caller must execute or enqueue it, so the upload can run synchronously.
     */
    @Multipart
    @POST("file/1.0/upload/accessLog")
    Call<UploadAnalyticsLogResponse> uploadAccessLog(@Part MultipartBody.Part file, @Query("fileMd5") String md5);

    @GET("subscriber/1.0/profile")
    LiveData<ApiResponse<ProfileResponse>> getProfile();

    /**
     * Posts only the password to the login path; loginWithAccount uses the same path and adds
     * country code and account.
     */
    @FormUrlEncoded
    @POST("security/1.0/login")
    LiveData<ApiResponse<TokenResponse>> login(@Field("password") String password);

    @FormUrlEncoded
    @POST("security/1.0/forgotPassword")
    LiveData<ApiResponse<HttpStatus>> forgotPassword(@Field("countryCode") String countryCode, @Field("account") String account);

    /**
     * Sends only the PIN and both password fields; unlike resetPasswordByPin, no country code or
     * account is included.
     */
    @FormUrlEncoded
    @POST("security/1.0/resetPasswordByPIN")
    LiveData<ApiResponse<HttpStatus>> resetPasswordByPinCode(@Field("pinCode") String pinCode, @Field("password") String password, @Field("confirmPwd") String confirmPwd);

    @GET("subscriber/1.0/checkProfile")
    LiveData<ApiResponse<HttpStatus>> checkProfile();

    @FormUrlEncoded
    @POST("security/1.0/changePassword")
    LiveData<ApiResponse<HttpStatus>> changePassword(@Field("oldPassword") String oldPassword, @Field("password") String password, @Field("confirmPwd") String confirmPassword);

    @GET("subscriber/1.0/registerInfo")
    LiveData<ApiResponse<RegisterInfoResponse>> getRegisterInfo();

    @FormUrlEncoded
    @POST("security/1.0/login")
    LiveData<ApiResponse<TokenResponse>> loginWithAccount(@Field("countryCode") String countryCode, @Field("account") String account, @Field("password") String password);

    @GET("subscriber/1.0/custInfo")
    LiveData<ApiResponse<CustomerInfoResponse>> getCustomerInfo();

    @GET("region/1.0/country")
    LiveData<ApiResponse<CountryResponse>> getCountries();

    /**
     * The trailing slash is kept as part of the requested path.
     */
    @GET("region/1.0/city/")
    LiveData<ApiResponse<CityResponse>> getCities();

    /**
     * Posts to the forgotPassword path with no fields, whereas forgotPassword sends the country
     * code and account.
     */
    @POST("security/1.0/forgotPassword")
    LiveData<ApiResponse<HttpStatus>> requestPasswordReset();

    /**
     * Builds the form from the map under the same rules as updateProfile.
     */
    @FormUrlEncoded
    @POST("subscriber/1.0/register")
    LiveData<ApiResponse<HttpStatus>> register(@FieldMap Map<String, Object> params);
}
