/*
 * Wraps a single isAvailable flag as the result of a PIN reset.
 */
package com.dalratro.fainbox.home.vo;

public class RestPinCode {
    public boolean isAvailable;
}
