/*
 * Inherited HttpStatus fields plus a single VodVideoUrl as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.VodVideoUrl;

public class VodVideoUrlResponse extends HttpStatus {

    public VodVideoUrl data;
}
