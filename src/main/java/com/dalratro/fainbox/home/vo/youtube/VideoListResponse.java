package com.dalratro.fainbox.home.vo.youtube;

import java.util.List;

/**
 * YouTube Data API playlistItems.list answer: one page of a playlist, each entry naming its
 * video in snippet.resourceId.
 */
public class VideoListResponse {

    public String nextPageToken;
    public SearchListResponse.PageInfo pageInfo;
    public List<Item> items;

    /** A playlist item's id is a plain string, unlike a search result's. */
    public static class Item {
        public String id;
        public SearchListResponse.Snippet snippet;
    }
}
