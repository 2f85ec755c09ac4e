/*
 * Inherited HttpStatus fields plus one VideoSearchByType object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.VideoSearchByType;

public class VideoSearchByTypeResponse extends HttpStatus {
    public VideoSearchByType data;
}
