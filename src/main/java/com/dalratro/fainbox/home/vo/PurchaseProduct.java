/*
 * One product order: the product, price, count, points to use, receipt type, recipient id, and the
 * chosen spec and size.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;

public class PurchaseProduct implements Serializable{
    public int productId;
    public int sellingPrice;
    public int count;
    public int usingPoints;
    public String receiptType;
    public int recipientId;
    public String productSpec, productSize;

}
