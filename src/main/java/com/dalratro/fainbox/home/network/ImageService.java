/*
 * Declares one streamed download whose relative path is the image name; @Streaming makes Retrofit
 * hand over the body without buffering it in memory, wrapped in LiveData of ApiResponse.
 */
package com.dalratro.fainbox.home.network;

import android.arch.lifecycle.LiveData;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface ImageService {

    @GET("{imageName}")
    @Streaming
    LiveData<ApiResponse<ResponseBody>> downloadImage(@Path("imageName") String imageName);
}
