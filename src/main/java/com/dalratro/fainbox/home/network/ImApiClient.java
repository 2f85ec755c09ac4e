package com.dalratro.fainbox.home.network;

import android.text.TextUtils;

import com.dalratro.fainbox.home.util.LiveDataCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImApiClient {

  private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

  private static Retrofit retrofit;

  private static Retrofit.Builder retrofitBuilder;

  public static Retrofit getRetrofit() {
    if (retrofit == null) {
      synchronized (ImApiClient.class) {
        if (retrofit == null) {
          // Same zero-idle pool as ApiClient, but with a 10-second keep-alive. This client adds no
          // auth interceptors and no cookie jar.
          ConnectionPool pool = new ConnectionPool(0, 10, TimeUnit.SECONDS);
          clientBuilder
              .addInterceptor(new ServerInterceptor())
              .connectTimeout(15, TimeUnit.SECONDS)
              .writeTimeout(15, TimeUnit.SECONDS)
              .readTimeout(30, TimeUnit.SECONDS)
              .connectionPool(pool);
          retrofit = getRetrofitBuilder().client(clientBuilder.build()).build();
        }
      }
    }

    return retrofit;
  }

  public static Retrofit.Builder getRetrofitBuilder() {
    if (retrofitBuilder == null) {
      retrofitBuilder =
          new Retrofit.Builder()
              .baseUrl("http://im.example/")
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(new LiveDataCallAdapterFactory());
    }
    return retrofitBuilder;
  }

  public static <S> S createService(Class<S> serviceClass) {
    // Null credentials fail the emptiness check, so this always yields a service on the shared
    // client without a token.
    return createServiceWithBasicAuth(serviceClass, null, null);
  }

  public static <S> S createServiceWithBasicAuth(Class<S> serviceClass, String user, String pwd) {
    if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pwd)) {
      String authToken = Credentials.basic(user, pwd);
      return createServiceWithToken(serviceClass, authToken);
    } else {
      return createServiceWithToken(serviceClass, null);
    }
  }

  public static <S> S createServiceWithToken(Class<S> serviceClass, String token) {
    Retrofit base = getRetrofit();
    if (!TextUtils.isEmpty(token)) {
      TokenInterceptor interceptor = new TokenInterceptor(token);

      // As in ApiClient, the interceptor joins a client derived from the shared one, so it reaches
      // only the requests of this service.
      OkHttpClient.Builder tokenBuilder = ((OkHttpClient) base.callFactory()).newBuilder();
      // Added at index 0 with no duplicate check, so the token runs before ServerInterceptor.
      tokenBuilder.interceptors().add(0, interceptor);
      // newBuilder keeps the base URL, converter and call adapter, and swaps in only the client.
      return base.newBuilder().client(tokenBuilder.build()).build().create(serviceClass);
    }
    return base.create(serviceClass);
  }
}
