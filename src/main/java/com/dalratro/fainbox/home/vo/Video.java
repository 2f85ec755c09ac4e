/*
 * One video entry with its broadcast state, source, id, name, status, photo, type, thumbnail
 * orientation, availability, kind and playlist id.
 */
package com.dalratro.fainbox.home.vo;

public class Video {
    public String liveBroadcastContent;
    public int cdnType;
    public String videoId;
    public String videoName;
    public int itemStatus;
    public String photoSrc;
    public int programType;

    public int thumbnailOrien = 0;
    public boolean isAvailable;
    public String kind;
    public String playlistId;
}
