/*
 * Inherited HttpStatus fields plus a single SvcContent as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.SvcContent;

public class SvcContentResponse extends HttpStatus {
    public SvcContent data;
}
