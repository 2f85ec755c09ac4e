/*
 * Inherited HttpStatus fields plus a single VodDetail as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.VodDetail;

public class VodDetailResponse extends HttpStatus {
    public VodDetail data;
}
