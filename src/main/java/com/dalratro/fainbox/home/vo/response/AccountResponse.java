/*
 * Adds account phone details as data to the fields inherited from HttpStatus.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;

public class AccountResponse extends HttpStatus {
    public Account data;

    /**
     * Not static, so each Account instance is tied to an enclosing AccountResponse.
     */
    public class Account{
        public String countryCode;
        public String phone;
    }
}
