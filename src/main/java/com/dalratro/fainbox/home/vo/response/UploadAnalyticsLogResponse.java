/*
 * Inherited HttpStatus fields plus a plain String as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;

public class UploadAnalyticsLogResponse extends HttpStatus{
    public String data;
}
