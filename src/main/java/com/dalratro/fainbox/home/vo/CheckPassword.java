/*
 * Wraps a single isAvailable flag as the result of a password check.
 */
package com.dalratro.fainbox.home.vo;

public class CheckPassword {
    public boolean isAvailable;
}
