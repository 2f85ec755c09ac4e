/*
 * A background image reference, given by image name, rank and table name.
 */
package com.dalratro.fainbox.home.vo;

import android.support.annotation.NonNull;

public class MainBgImage {
    @NonNull
    public String imageName;

    @NonNull
    public int rank;

    public String tableName;
}
