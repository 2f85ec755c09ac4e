package com.dalratro.fainbox.home.vo;

import android.support.annotation.Nullable;

/**
 * A value with its loading status: SUCCESS with data, ERROR with the HTTP code, the server's error
 * code and message, or LOADING.
 */
public class Resource<T> {

  public final Status status;

  @Nullable
  public final T data;

  @Nullable
  public final String message;

  public final int code;

  @Nullable
  public final String errorCode;

  public Resource(Status status, @Nullable T data, @Nullable String message, int code,
      @Nullable String errorCode) {
    this.status = status;
    this.data = data;
    this.message = message;
    this.code = code;
    this.errorCode = errorCode;
  }

  public static <T> Resource<T> success(@Nullable T data) {
    return new Resource<>(Status.SUCCESS, data, null, 200, null);
  }

  public static <T> Resource<T> error(int code, String errorCode, String message, @Nullable T data) {
    return new Resource<>(Status.ERROR, data, message, code, errorCode);
  }

  public static <T> Resource<T> loading(@Nullable T data) {
    return new Resource<>(Status.LOADING, data, null, 0, null);
  }
}
