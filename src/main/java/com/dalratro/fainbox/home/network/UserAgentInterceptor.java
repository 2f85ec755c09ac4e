/*
 * Replaces the User-Agent header of every request with the platform user agent, followed by
 * colon-separated key=value pairs for OS, OS version, language, country, app version, edition and
 * a fixed dc code.
 */
package com.dalratro.fainbox.home.network;

import android.app.Application;
import android.os.Build;
import android.webkit.WebSettings;

import com.dalratro.fainbox.home.BasicApp;
import com.dalratro.fainbox.home.db.AppDatabase;
import com.dalratro.fainbox.home.util.HomeUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
    /**
     * Opened once when the class loads, so the application context must already be available at
     * that point.
     */
    static AppDatabase database = AppDatabase.getInstance(BasicApp.getAppContext());
    /**
     * Holds the last platformType seen; it stays 0 until box info is stored and keeps its old
     * value if box info is later absent.
     */
    static int edition = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(
                chain.request().newBuilder()
                        .header("User-Agent", getUserAgent())
                        .build());
    }

    private static String getUserAgent() {
        String userAgent;
        try {
            // WebSettings can throw when no WebView is available, in which case the JVM http.agent
            // property is used instead.
            userAgent = WebSettings.getDefaultUserAgent(BasicApp.getAppContext());
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        if (database.getAppStorage().getBoxInfo() != null) {
            edition = database.getAppStorage().getBoxInfo().platformType;
        }
        // For example, OS version 9, locale en-US and edition 0 give a suffix of :os=Android
        // Box:osver=9:lang=en-US:loc=US:appver= followed by the version name, then
        // :edition=0:dc=A00001_08.
        StringBuilder ua = new StringBuilder(userAgent);
        ua.append(":os=");
        ua.append("Android Box");
        ua.append(":osver=");
        ua.append(Build.VERSION.RELEASE);
        ua.append(":lang=");
        ua.append(Locale.getDefault().toLanguageTag());
        ua.append(":loc=");
        ua.append(Locale.getDefault().getCountry());
        ua.append(":appver=");
        ua.append(HomeUtils.getVersionName((Application) BasicApp.getAppContext()));
        ua.append(":edition=");
        ua.append(edition);
        ua.append(":dc=");
        ua.append("A00001_08");
        return ua.toString();
    }
}
