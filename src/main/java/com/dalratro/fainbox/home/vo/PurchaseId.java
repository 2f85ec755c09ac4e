/*
 * Pairs a payment id with a purchase id.
 */
package com.dalratro.fainbox.home.vo;

public class PurchaseId {
    public int paymentId, purchaseId;
}
