package com.dalratro.fainbox.home.vo;

/**
 * The DB TableName
 */
public class TableName {
    /**
     * The table name for MainBackGround
     */
    public static String MainBackGround = "MainBackGround";

    /**
     * The table name string for screen saver images, next to MainBackGround.
     */
    public static String MainScreenSaver = "MainScreenSaver";
}
