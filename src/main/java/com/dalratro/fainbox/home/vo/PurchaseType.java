/*
 * Lowercase purchase type names; the fields are not final, so any code can reassign them.
 */
package com.dalratro.fainbox.home.vo;

public class PurchaseType {

    public static String PRODUCT = "product";
    public static String PLAN = "plan";
    public static String POINTS = "points";

}
