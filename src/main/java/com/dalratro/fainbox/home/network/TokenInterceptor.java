package com.dalratro.fainbox.home.network;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Puts the given credentials in the Authorization header of each request. Two interceptors with
 * the same credentials are equal, so a client builder holds each one once.
 */
public class TokenInterceptor implements Interceptor {

  private final String token;

  public TokenInterceptor(String token) {
    this.token = token;
  }

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    return chain.proceed(chain.request().newBuilder()
        .header("Authorization", token)
        .build());
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof TokenInterceptor && token.equals(((TokenInterceptor) other).token);
  }

  @Override
  public int hashCode() {
    return token.hashCode();
  }
}
