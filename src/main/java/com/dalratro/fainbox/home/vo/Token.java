/*
 * A token string with its expiry date, both kept as strings; BoxInfo inherits both.
 */
package com.dalratro.fainbox.home.vo;

public class Token {

    public String token;
    public String expiryDate;

}
