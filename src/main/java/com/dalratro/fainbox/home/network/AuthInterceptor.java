/*
 * Adds the device locale and the stored session token to outgoing requests, and recovers when the
 * server reports an authentication status in the JSON body. intercept attaches the token and
 * expiryDate headers from the database, reads the whole response body and passes it to
 * retryOnAuthError. For codes 410 and 401, that method calls the renew, device-check and
 * token-check endpoints in turn through the same chain. A static lock makes concurrent requests
 * recover one at a time, and the instance field retryCount limits how often each recovery call
 * repeats. When recovery reports success, the original request is sent once more with whatever
 * token is then stored.
 */
package com.dalratro.fainbox.home.network;

import android.text.TextUtils;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.util.Logger;
import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.Token;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthInterceptor implements Interceptor {
    // Serializes token recovery across concurrent requests
    static Object lock = new Object();
    /**
     * Set to 2 before each recovery step and decremented on entry to it, so each endpoint is tried
     * at most twice: 2 becomes 1, a failure recurses, 1 becomes 0, and the next failure returns
     * false.
     */
    int retryCount = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept-Language", getAcceptLanguage())
                .build();
        Logger.logVerbose(request.url());
        // Requests to these addresses go out with only the language header, skipping the token
        // headers and the status checks.
        if ("https://www.google.com/".equals(request.url().toString()) || request.url().toString().contains("keepAliveVisitData") || request.url().toString().contains("http://192.168.0.40:8080/"))
            return chain.proceed(request);
        Token token = DbQueries.getToken();
        Request tokenRequest = request;
        if (token != null && !TextUtils.isEmpty(token.token)) {
            Logger.logVerbose("token: <redacted>");
            tokenRequest = request.newBuilder()
                    .addHeader("token", token.token)
                    .addHeader("expiryDate", token.expiryDate)
                    .build();
        }
        Response oldResponse = chain.proceed(tokenRequest);
        MediaType contentType = oldResponse.body().contentType();
        // string() consumes the body stream, so the response is rebuilt below from the buffered
        // text and the saved content type.
        String bodyString = oldResponse.body().string().trim();
        // At most one retry happens: the response to the resent request is returned without being
        // checked again.
        if (retryOnAuthError(bodyString, chain, tokenRequest)) {
            Token doubleCheckToken = DbQueries.getToken();
            // Reads the token again because the recovery steps or another thread may have replaced
            // it; missing values become empty header values.
            Request retryRequest = request.newBuilder().addHeader("token", doubleCheckToken != null && doubleCheckToken.token != null ? doubleCheckToken.token : "").addHeader("expiryDate", (doubleCheckToken != null && doubleCheckToken.expiryDate != null ? doubleCheckToken.expiryDate : "")).build();
            return chain.proceed(retryRequest);
        }
        Response response = oldResponse.newBuilder()
                .body(ResponseBody.create(contentType, bodyString))
                .build();
        return response;
    }

    /**
     * Returns a BCP 47 tag such as en-US from the default locale, read on every request so that
     * locale changes take effect.
     */
    private String getAcceptLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * Returns true when the request should be resent. It returns false when the body is not JSON,
     * has no status object or carries another code, and when recovery fails.
     */
    private boolean retryOnAuthError(String responseData, Chain chain, Request request) {
        try {
            JSONObject jsonResult = new JSONObject(responseData);
            if (jsonResult.has("status")) {
                int statusCode = jsonResult.getJSONObject("status").getInt("code");
                Logger.logVerbose(statusCode);
                switch (statusCode) {
                    case 410:
                    case 401:
                    case 412: {
                        // Inside the lock, the headers that were sent are compared with the stored
                        // token. If they differ, another request has already refreshed it, so this
                        // one just retries. The same true result comes back when no token was sent
                        // or none is stored.
                        synchronized (lock) {
                            String oldToken = request.header("token");
                            String oldExpireDate = request.header("expiryDate");
                            Token newToken = DbQueries.getToken();
                            if (newToken != null && oldToken != null && oldToken.equals(newToken.token) && oldExpireDate.equals(newToken.expiryDate)) {
                                retryCount = 2;
                                // Code 412 with an unchanged token matches no case here, so
                                // control falls out of the switch and the method returns false.
                                switch (statusCode) {
                                    case 410:
                                        return renewToken(chain);
                                    case 401:
                                        return checkDeviceId(chain);
                                }
                            } else return true;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posts an empty form with the current token. On status 200 the new token and expiry from data
     * are stored, so the retry in intercept picks them up.
     */
    private boolean renewToken(Chain chain) throws IOException {
        retryCount--;
        Token token = DbQueries.getToken();
        FormBody body = new FormBody.Builder()
                .build();
        // Built from the intercepted request, so only the URL, the method and the added headers
        // differ from it.
        Request request = chain.request().newBuilder()
                .url("https://fe.backend.example/tv-frontend/tv/api/1.0/renewToken")
                .addHeader("token", token.token)
                .addHeader("expiryDate", token.expiryDate)
                .method("POST", body)
                .build();
        Response mResponse = chain.proceed(request);
        try {
            JSONObject jsonResult = new JSONObject(mResponse.body().string().trim());
            if (jsonResult.has("status")) {
                int statusCode = jsonResult.getJSONObject("status").getInt("code");
                Logger.logVerbose(statusCode);
                switch (statusCode) {
                    case 200:
                        token.token = jsonResult.getJSONObject("data").getString("token");
                        token.expiryDate = jsonResult.getJSONObject("data").getString("expiryDate");
                        saveToken(jsonResult.getJSONObject("data").getString("token"), jsonResult.getJSONObject("data").getString("expiryDate"));
                        return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (retryCount > 0)
            return renewToken(chain);
        return false;
    }

    private void saveToken(String accessToken, String expiryDate) {
        AppDatabase appDatabase = AppDatabase.getInstance(BasicApp.getAppContext());
        appDatabase.getAppStorage().storeToken(accessToken, expiryDate);
    }

    /**
     * Uses an empty device ID when none is stored, which yields a URL ending in the slash.
     */
    private boolean checkDeviceId(Chain chain) throws IOException {
        retryCount--;
        DeviceId id = DbQueries.getDeviceId();
        String deviceId = id != null ? id.deviceId : "";
        Logger.logVerbose(id);
        FormBody body = new FormBody.Builder()
                .build();
        Request request = chain.request().newBuilder()
                .url("https://fe.backend.example/tv-frontend/tv/api/1.0/checkDeviceId/" + deviceId)
                .method("PUT", body)
                .build();
        Response mResponse = chain.proceed(request);
        try {
            JSONObject jsonResult = new JSONObject(mResponse.body().string().trim());
            if (jsonResult.has("status")) {
                int statusCode = jsonResult.getJSONObject("status").getInt("code");
                Logger.logVerbose(statusCode);
                switch (statusCode) {
                    // A 400 is logged and then, like any other failure, retried while retryCount
                    // allows.
                    case 400:
                        Logger.logVerbose(jsonResult.getJSONObject("errorCode").getString("code") + " " + jsonResult.getJSONObject("errorCode").getString("errorMsg"));
                        break;
                    case 200: {
                        // Resets the count so checkToken gets its own two attempts; if no token is
                        // stored, the device check alone counts as success.
                        retryCount = 2;
                        Token token = DbQueries.getToken();
                        if (token != null && !TextUtils.isEmpty(token.token))
                            return checkToken(chain);
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (retryCount > 0)
            return checkDeviceId(chain);
        return false;
    }

    private boolean checkToken(Chain chain) throws IOException {
        retryCount--;
        Token token = DbQueries.getToken();
        // No method is set, so the method and body of the intercepted request are kept along with
        // the new URL.
        Request request = chain.request().newBuilder()
                .url("https://fe.backend.example/tv-frontend/tv/api/1.0/checkToken")
                .addHeader("token", token.token)
                .addHeader("expiryDate", token.expiryDate)
                .build();
        Response mResponse = chain.proceed(request);
        try {
            JSONObject jsonResult = new JSONObject(mResponse.body().string().trim());
            if (jsonResult.has("status")) {
                int statusCode = jsonResult.getJSONObject("status").getInt("code");
                Logger.logVerbose(statusCode);
                switch (statusCode) {
                    case 200:
                        return true;
                    // An expired token (410) hands over to renewToken with a fresh count of two
                    // attempts.
                    case 410:
                        retryCount = 2;
                        return renewToken(chain);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (retryCount > 0)
            return checkToken(chain);
        return false;
    }
}
