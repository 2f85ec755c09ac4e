/*
 * Full product data: prices, point discounts, count limits, stock, display type, whether points
 * must cover all of the price, text, video, and lists of images, specs and sizes.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class ProductDetail {
    public int productId;
    public int sellingPrice, pointDiscountPrice, maxPointDiscount, maxCount, stockCount, dispalyType;
    public boolean mustCoverAllPoints;
    public String productName, productDesc;
    public String productVideo, productImg;
    public ArrayList<String> productImgs, productDescImgs, productSpec, productSize;

}
