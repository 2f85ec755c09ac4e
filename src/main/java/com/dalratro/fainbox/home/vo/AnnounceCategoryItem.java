/*
 * One announcement summary, with an id, a title and a numeric type but no body.
 */
package com.dalratro.fainbox.home.vo;

/**
 * 公告Item
 */
public class AnnounceCategoryItem {

    public int announceId;

    public String announceTitle;

    public int announceType;
}
