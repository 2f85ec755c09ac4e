/*
 * A full announcement, with its id, title, type, body text and list of images.
 */
package com.dalratro.fainbox.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AnnounceCategoryItemContent {
    public int announceId;

    public String announceTitle;

    /**
     * Gson fills this field from the JSON key content rather than from the name _content.
     */
    @SerializedName("content")
    public String _content;

    public ArrayList<String> images;

    public int announceType;
}
