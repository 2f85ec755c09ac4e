/*
 * A stored image with its icon source, table name, raw bytes and update time.
 */
package com.dalratro.fainbox.home.vo;

import android.support.annotation.NonNull;

import java.util.Date;

public class Image {
    @NonNull
    public String iconSrc;

    @NonNull
    public String tableName;

    public byte[] image;

    public Date updateTime;
}
