/*
 * Search type names; the fields are not final, so any code can reassign them.
 */
package com.dalratro.fainbox.home.vo;

public class ProductType {
    public static String NEWEST = "NEWEST";
    public static String KEYWORD = "KEYWORD";
}
