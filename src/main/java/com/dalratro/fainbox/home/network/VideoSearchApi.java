/*
 * Retrofit endpoints for keyword video search, plus a paged variant limited to one video type.
 */
package com.dalratro.fainbox.home.network;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.response.VideoSearchByTypeResponse;
import com.dalratro.fainbox.home.vo.response.VideoSearchResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoSearchApi {
    @GET("video/1.0/search")
    LiveData<ApiResponse<VideoSearchResponse>> searchVideos(@Query("keyword") String keyword, @Query("type") String videoType);

    /**
     * videoType fills the path segment, while the keyword, search type and the three paging
     * numbers are sent as query parameters exactly as given.
     */
    @GET("video/1.0/search/{videoType}")
    LiveData<ApiResponse<VideoSearchByTypeResponse>> searchVideosByType(@Path("videoType") String videoType, @Query("keyword") String keyword, @Query("type") String searchType, @Query("starPageNo") int starPageNo, @Query("amountPages") int amountPages, @Query("pageSize") int pageSize);
}
