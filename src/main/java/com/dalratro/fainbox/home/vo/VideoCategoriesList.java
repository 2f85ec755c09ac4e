/*
 * A video category with its id, type, name, thumbnail orientation and a flag for real-time
 * fetching.
 */
package com.dalratro.fainbox.home.vo;

public class VideoCategoriesList {
    public int categoryId;

    public String categoryType;
    public String categoryName;
    public int thumbnailOrien;
    public boolean fetchRealTime;
}
