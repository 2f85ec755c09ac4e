package com.dalratro.fainbox.home.vo.youtube;

import java.util.List;

/**
 * YouTube Data API playlistItems.list answer: one page of a playlist, each entry naming its
 * video in snippet.resourceId.
 */
public class VideoListResponse {

    public String nextPageToken;
    public SearchListResponse.PageInfo pageInfo;
    public List<SearchListResponse.Item> items;
}
