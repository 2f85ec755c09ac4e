package com.dalratro.fainbox.home.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request to the server named by the system property "fainbox.server" (e.g.
 * "http://127.0.0.1:8089", the stand-in in stubs/server): scheme, host and port are replaced, path
 * and query kept. Unset, requests go to the hosts the code names.
 */
public class ServerInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String server = System.getProperty("fainbox.server");
        if (server == null || server.isEmpty()) {
            return chain.proceed(chain.request());
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
