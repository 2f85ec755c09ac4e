/*
 * A purchasable plan with its id, name, description, image, plan text, price, points, auto-pay
 * flag and the payment codes it accepts.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class PackagePlans implements Serializable {
    public int packageId;
    public String packageName, description, planImg, packagePlan;
    public int sellingPrice;
    public int points;
    public boolean isAutoPay;
    public ArrayList<Integer> acceptPayment;
}
