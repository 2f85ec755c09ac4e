/*
 * Holds a password and a numeric type; the only constructor sets both, replacing the zero default.
 */
package com.dalratro.fainbox.home.vo;

public class Password {
    public String password;
    public int type = 0;
    public Password(String password, int type) {
        this.password = password;
        this.type = type;
    }
}
