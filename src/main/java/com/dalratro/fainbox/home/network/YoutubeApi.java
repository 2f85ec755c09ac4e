/*
 * Retrofit endpoints for YouTube Data API v3 searches and playlist item listings; both URLs are
 * absolute, so they bypass the Retrofit base URL.
 */
package com.dalratro.fainbox.home.network;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.youtube.SearchListResponse;
import com.dalratro.fainbox.home.vo.youtube.VideoListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeApi {
    @GET("https://www.googleapis.com/youtube/v3/search?part=snippet&type=video,playlist&key=YOUR_YOUTUBE_API_KEY")
    LiveData<ApiResponse<SearchListResponse>> searchYoutube(@Query("q") String keyword, @Query("maxResults") int resultCount, @Query("pageToken") String pageToken);

    /**
     * Uses the same paging pattern as the search: pass the page token from a previous response to
     * continue, or null to start.
     */
    @GET("https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&key=YOUR_YOUTUBE_API_KEY")
    LiveData<ApiResponse<VideoListResponse>> listPlaylistItems(@Query("playlistId") String playlistId, @Query("maxResults") int resultCount, @Query("pageToken") String pageToken);
}
