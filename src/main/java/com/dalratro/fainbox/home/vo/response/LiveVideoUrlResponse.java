/*
 * Inherited HttpStatus fields plus a single LiveVideoUrl object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.LiveVideoUrl;

public class LiveVideoUrlResponse extends HttpStatus {
    public LiveVideoUrl data;
}
