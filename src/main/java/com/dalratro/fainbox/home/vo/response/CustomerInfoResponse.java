/*
 * Inherited HttpStatus fields plus one CustomerInfo object as the data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.CustomerInfo;
import com.dalratro.fainbox.home.vo.HttpStatus;

public class CustomerInfoResponse extends HttpStatus {
    public CustomerInfo data;
}
