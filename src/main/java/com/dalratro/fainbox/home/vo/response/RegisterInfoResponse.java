/*
 * Inherited HttpStatus fields plus one RegisterInfo object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.RegisterInfo;

public class RegisterInfoResponse extends HttpStatus{
    public RegisterInfo data;
}
