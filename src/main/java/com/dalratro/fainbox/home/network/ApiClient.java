/*
 * Builds the one Retrofit instance used for the main API, created lazily on an OkHttp client with
 * auth, server and user-agent interceptors, a shared cookie jar, fixed timeouts, no connection
 * retry, a TLS 1.2 or plain-text connection spec, and a pool that keeps no idle connections.
 * createServiceWithBasicAuth turns a user and password into a Basic credential and passes it on to
 * createServiceWithToken. createServiceWithToken either uses the shared Retrofit or derives a
 * client that puts a TokenInterceptor in front of the others. clearConnectionPool uses the client
 * that getRetrofit sets, so getRetrofit must run first.
 */
package com.dalratro.fainbox.home.network;

import android.text.TextUtils;

import com.dalratro.fainbox.home.util.LiveDataCallAdapterFactory;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Credentials;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

  /**
   * The static builder is changed only inside the guarded block of getRetrofit, so its
   * interceptors are added once per process.
   */
  private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
  /**
   * One cookie store serves the shared client and every client derived from it, so cookies set by
   * one service are sent by the others for the life of the process.
   */
  private static CookieHandler cookieHandler = new CookieManager();

  private static volatile Retrofit retrofit;
  private static OkHttpClient client = null;

  private static Retrofit.Builder retrofitBuilder;

  public static Retrofit getRetrofit() {
    if (retrofit == null) {
      synchronized (ApiClient.class) {
        if (retrofit == null) {
          // Zero maximum idle connections with a one-second keep-alive, so a connection is not
          // kept for reuse once its request is done.
          ConnectionPool pool = new ConnectionPool(0, 1, TimeUnit.SECONDS);
          clientBuilder
              .addInterceptor(new AuthInterceptor())
              // After AuthInterceptor, so its own token calls are redirected too
              .addInterceptor(new ServerInterceptor())
              .addNetworkInterceptor(new UserAgentInterceptor())
              .cookieJar(new JavaNetCookieJar(cookieHandler))
              .connectTimeout(15, TimeUnit.SECONDS)
              .writeTimeout(15, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .retryOnConnectionFailure(false)
              // TLS 1.2 spec plus plain-text connections
              .connectionSpecs(Arrays.asList(createTlsSpec(), ConnectionSpec.CLEARTEXT))
              .connectionPool(pool);
          client = clientBuilder.build();
          retrofit = getRetrofitBuilder().client(client).build();
        }
      }
    }
    return retrofit;
  }

  public static void clearConnectionPool(){
    // Drops any pooled connections of the shared client; client stays null until getRetrofit has
    // built it.
    client.connectionPool().evictAll();
  }

  public static ConnectionSpec createTlsSpec() {
    // Starts from MODERN_TLS but narrows it to TLS 1.2 and three AES-128-GCM suites using ECDHE or
    // DHE key exchange.
    return new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_2)
        .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
        .build();
  }

  public static Retrofit.Builder getRetrofitBuilder() {
    if (retrofitBuilder == null) {
      retrofitBuilder =
          new Retrofit.Builder()
              .baseUrl("https://api.example/frontend/api/")
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(new LiveDataCallAdapterFactory());
    }
    return retrofitBuilder;
  }

  public static <S> S createServiceWithBasicAuth(Class<S> serviceClass, String user,
      String password) {
    // A credential is built only when both values are non-empty; otherwise the call falls through
    // to the shared client without a token.
    if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(password)) {
      String authToken = Credentials.basic(user, password);
      return createServiceWithToken(serviceClass, authToken);
    } else {
      return createServiceWithToken(serviceClass, null);
    }
  }

  public static <S> S createServiceWithToken(Class<S> serviceClass, String token) {
    Retrofit base = getRetrofit();
    if (!TextUtils.isEmpty(token)) {
      TokenInterceptor interceptor = new TokenInterceptor(token);

      // The interceptor joins a client derived from the shared one, so it reaches only the
      // requests of this service.
      OkHttpClient.Builder tokenBuilder = client.newBuilder();
      if (!tokenBuilder.interceptors().contains(interceptor)) {
        // Index 0 puts the token interceptor ahead of AuthInterceptor and ServerInterceptor, so it
        // sees each request first.
        tokenBuilder.interceptors().add(0, interceptor);
      }
      // Each call builds a new client and Retrofit, but an OkHttp client made with newBuilder
      // keeps the original's connection pool and cookie jar.
      return base.newBuilder().client(tokenBuilder.build()).build().create(serviceClass);
    }
    return base.create(serviceClass);
  }
}
