/*
 * An announcement category, pairing its numeric id with a display name.
 */
package com.dalratro.fainbox.home.vo;

public class AnnounceCategory {
    public int categoryId;

    public String categoryName;
}
