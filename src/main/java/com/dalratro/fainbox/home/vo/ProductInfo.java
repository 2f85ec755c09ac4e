/*
 * Product summary with its id, name, selling price, point discount values, subtitle and image.
 */
package com.dalratro.fainbox.home.vo;

public class ProductInfo {

    public int productId;
    public String productName;
    public int sellingPrice, pointDiscountPrice, maxPointDiscount;
    public String subtitle, productImg;

}
