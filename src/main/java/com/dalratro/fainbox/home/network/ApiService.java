/*
 * Declares the main API's endpoints as Retrofit methods, each returning LiveData of an ApiResponse
 * through the LiveDataCallAdapterFactory that the clients install. Relative paths resolve against
 * the base URL of whichever client creates the service, so the same interface can be bound to
 * different clients and tokens.
 */
package com.dalratro.fainbox.home.network;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.response.BoxInfoResponse;
import com.dalratro.fainbox.home.vo.response.BoxVersionResponse;
import com.dalratro.fainbox.home.vo.response.DeviceIdResponse;
import com.dalratro.fainbox.home.vo.response.TokenResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

  @GET("security/1.0/logout")
  LiveData<ApiResponse<HttpStatus>> logout();

  @GET("1.0/getDeviceId")
  LiveData<ApiResponse<DeviceIdResponse>> getDeviceId(@Query("platformType") int platformType);

  @PUT("1.0/checkDeviceId/{deviceId}")
  LiveData<ApiResponse<BoxInfoResponse>> checkDeviceId(@Path("deviceId") String deviceId);

  @GET("app/1.0/checkVersion/")
  LiveData<ApiResponse<BoxVersionResponse>> checkVersion(
      @Query("version") String version, @Query("packageName") String packageName);

  /**
   * An absolute URL overrides the client's base URL, so this request goes to that host whatever
   * client created the service; the method below declares the identical request.
   */
  @GET("https://www.google.com")
  LiveData<ApiResponse<ResponseBody>> pingGoogle();

  @GET("https://www.google.com")
  LiveData<ApiResponse<ResponseBody>> pingGoogleSecondary();

  @GET("1.0/generateToken")
  LiveData<ApiResponse<TokenResponse>> generateToken();

  @GET("1.0/keepAliveVisitData")
  LiveData<ApiResponse<HttpStatus>> keepAliveVisitData();

  @GET("1.0/checkToken")
  LiveData<ApiResponse<HttpStatus>> checkToken();

}
