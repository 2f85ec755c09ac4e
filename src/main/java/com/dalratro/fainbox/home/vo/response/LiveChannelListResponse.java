/*
 * Inherited HttpStatus fields plus a list of LiveChannelList entries as the data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.LiveChannelList;

import java.util.ArrayList;

public class LiveChannelListResponse extends HttpStatus {
    public ArrayList<LiveChannelList> data;
}
