/*
 * Turns the result of an API call into a status code, an optional body and an optional error
 * message. It is built either from a thrown error or from a Retrofit response. For thrown errors,
 * network exception types map to codes in the 600s with a localized connection message, and
 * anything else becomes 500. isSuccessful judges only by the code.
 */
package com.dalratro.fainbox.home.network;

import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.util.HomeUtils;
import com.dalratro.fainbox.home.util.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public class ApiResponse<T> {

    public final int code;
    @Nullable
    public final T body;
    @Nullable
    public String errorMessage;

    /**
     * Order matters: UnknownHostException, SocketTimeoutException and ConnectException are all
     * IOExceptions, so they are tested before the general IOException branch. For example, a
     * ConnectException gets 604 rather than 601.
     */
    public ApiResponse(Throwable error) {
        body = null;
        // The throwable's own message is kept only for the 500 case; the network cases replace it
        // with a resource string, which needs BasicApp's context to be set.
        errorMessage = error.getMessage();

        if (HomeUtils.enabled) {
            Crashlytics.logException(error);
        }

        if (error instanceof UnknownHostException) {
            this.code = 602;
            this.errorMessage = BasicApp.getAppContext().getResources().getString(R.string.check_internet_connect_fail);
        } else if (error instanceof SocketTimeoutException) {
            this.code = 603;
            this.errorMessage = BasicApp.getAppContext().getResources().getString(R.string.check_internet_connect_fail);
        } else if (error instanceof ConnectException) {
            this.code = 604;
            this.errorMessage = BasicApp.getAppContext().getResources().getString(R.string.check_internet_connect_fail);
        } else if (error instanceof IOException) {
            this.code = 601;
            this.errorMessage = BasicApp.getAppContext().getResources().getString(R.string.check_internet_connect_fail);
        } else {
            this.code = 500;
        }
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        Logger.logVerbose("ApiResponse isSuccessful");
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // Reading the error body as a string consumes it; if reading fails, message
                    // stays null and the HTTP reason phrase is used instead.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    Log.e("Error", "error while parsing response");
                }
            }
            // A blank body such as "   " also falls back to the reason phrase, for example "Not
            // Found".
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;

            if (HomeUtils.enabled) {
                Crashlytics.log(errorMessage);
            }
            body = null;
        }
    }

    public boolean isSuccessful() {
        // Decided by the code alone, so a 204 with a null body counts as success, while the 500
        // and 60x codes from thrown errors never do.
        return code >= 200 && code < 300;
    }
}
