/*
 * Holds an account identifier string together with a numeric id that starts at zero.
 */
package com.dalratro.fainbox.home.vo;

public class Account {
    public String accountId;
    public int id = 0;
}
