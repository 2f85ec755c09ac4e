/*
 * A purchased package with its purchase id, name, start and expiry dates, auto-pay flag and next
 * purchase date.
 */
package com.dalratro.fainbox.home.vo;

public class Package {
    public int purchaseId;
    public String packageName;
    public String startDate;
    public String expireDate;
    public boolean isAutoPay;
    public String nextPurchaseDate;
}
