/*
 * Inherited HttpStatus fields plus a single DeviceId as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.DeviceId;
import com.dalratro.fainbox.home.vo.HttpStatus;

public class DeviceIdResponse extends HttpStatus {
    public DeviceId data;
}
