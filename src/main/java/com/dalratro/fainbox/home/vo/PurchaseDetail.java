/*
 * Details of one order, covering item, price, count, payment and delivery, dates, order status,
 * receipt, points and product options.
 */
package com.dalratro.fainbox.home.vo;

import com.google.gson.annotations.SerializedName;

public class PurchaseDetail {
    public int count;
    public int productPrice;
    public String description;
    /**
     * Gson reads this field from either packageName or productName in the JSON and writes it back
     * under packageName.
     */
    @SerializedName(value = "packageName", alternate = {"productName"})
    public String productName;
    public int deviceType; // 裝置類型
    public String paymentType; // 購買方式
    public int purchaseId;
    public String deliveryType; // 配送方式
    public String orderDate;
    public String paymentDate;
    public String orderId; // 訂單編號
    public int orderPrice; // 訂單金額
    public String orderStatus; // 訂單狀態
    public String receiptNum;
    public String uuid; // UUID
    public String points;
    public String productSize;
    public String productSpec;
}
