/*
 * Inherited HttpStatus fields plus a single RestPinCode as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.RestPinCode;

public class RestPinCodeResponse extends HttpStatus {
    public RestPinCode data;
}
