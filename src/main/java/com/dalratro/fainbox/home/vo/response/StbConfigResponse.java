/*
 * Inherited HttpStatus fields plus a single StbConfig as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.StbConfig;

public class StbConfigResponse extends HttpStatus {
    public StbConfig data;
}
