/*
 * Inherited HttpStatus fields plus a single MallContent as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.MallContent;

public class MallContentResponse extends HttpStatus {
    public MallContent data;
}
