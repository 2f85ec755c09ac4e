/*
 * An error code string paired with its error message text.
 */
package com.dalratro.fainbox.home.vo;

public class ErrorCode {
    public String code;
    public String errorMsg;
}
