/*
 * Inherited HttpStatus fields plus a list of nested LiveVideoUrl.Epg entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.LiveVideoUrl;

import java.util.ArrayList;

public class LiveEpgResponse extends HttpStatus {
    public ArrayList<LiveVideoUrl.Epg> data;
}
