/*
 * Three video type names, each equal to its field name; the fields are not final, so any code can
 * reassign them.
 */
package com.dalratro.fainbox.home.vo;

public class VideoType {

    public static String LIVE = "LIVE";
    public static String VOD = "VOD";
    public static String YOUTUBE = "YOUTUBE";
}
