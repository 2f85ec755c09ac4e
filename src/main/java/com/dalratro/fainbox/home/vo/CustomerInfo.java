/*
 * Account summary with the package expiry date, point totals and their expiry, and an auto-pay
 * flag.
 */
package com.dalratro.fainbox.home.vo;

public class CustomerInfo {
    public String account;
    public String packageExpiryDate;
    public int expiryPoints;
    public String pointsExpiryDate;
    public int totalPoints;
    public boolean isAutoPay;
}
