/*
 * Inherited HttpStatus fields plus a single CheckPassword result as its data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.CheckPassword;
import com.dalratro.fainbox.home.vo.HttpStatus;

public class CheckPasswordResponse extends HttpStatus {
    public CheckPassword data;
}
