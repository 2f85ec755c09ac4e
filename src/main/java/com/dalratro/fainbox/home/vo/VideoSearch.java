/*
 * Search results for one video type, with the type, display name, total count and videos.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class VideoSearch {
    public String videoType;
    public String videoTypeName;
    public int totalResult;
    public ArrayList<Video> videoList;
}
