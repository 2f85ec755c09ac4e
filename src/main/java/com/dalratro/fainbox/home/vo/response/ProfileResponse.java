/*
 * Inherited HttpStatus fields plus a single Profile as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Profile;

public class ProfileResponse extends HttpStatus {
    public Profile data;
}
