/*
 * Inherited HttpStatus fields plus a single Token as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Token;

public class TokenResponse extends HttpStatus {
    public Token data;
}
