/*
 * Response envelope with a status code and message, a top-level message and an error code.
 */
package com.dalratro.fainbox.home.vo;

public class HttpStatus {
    public Status status;
    public String message;
    public class Status {
        public int code;
        public String message;
    }
    public ErrorCode errorCode;
}
