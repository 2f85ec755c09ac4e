/*
 * A mall category with its id, name, subtitle, icon and background image.
 */
package com.dalratro.fainbox.home.vo;

public class MallCategory {
    public int categoryId;
    public String categoryName;
    public String subtitle, icon, bgImg;
}
