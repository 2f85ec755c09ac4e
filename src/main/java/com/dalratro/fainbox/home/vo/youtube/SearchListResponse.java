package com.dalratro.fainbox.home.vo.youtube;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * YouTube Data API search.list answer: one page of videos and playlists.
 */
public class SearchListResponse {

    public String nextPageToken;
    public PageInfo pageInfo;
    public List<Item> items;

    public static class PageInfo {
        public int totalResults;
        public int resultsPerPage;
    }

    public static class Item {
        public Id id;
        public Snippet snippet;
    }

    /** kind is "youtube#video" with a videoId or "youtube#playlist" with a playlistId. */
    public static class Id {
        public String kind;
        public String videoId;
        public String playlistId;
    }

    public static class Snippet {
        public String title;
        public String liveBroadcastContent;
        public Thumbnails thumbnails;
        public Id resourceId;
    }

    public static class Thumbnails {
        public Thumbnail high;
        public Thumbnail medium;
        @SerializedName("default")
        public Thumbnail defaultThumbnail;

        /** Read as `default` from Kotlin. */
        public Thumbnail getDefault() {
            return defaultThumbnail;
        }
    }

    public static class Thumbnail {
        public String url;
    }
}
