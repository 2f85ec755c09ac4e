/*
 * Inherited HttpStatus fields plus a single BoxInfo object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.BoxInfo;
import com.dalratro.fainbox.home.vo.HttpStatus;

public class BoxInfoResponse extends HttpStatus {
    public BoxInfo data;
}
