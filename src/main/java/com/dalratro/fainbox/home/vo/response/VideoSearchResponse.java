/*
 * Inherited HttpStatus fields together with a list of VideoSearch entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.VideoSearch;

import java.util.ArrayList;

public class VideoSearchResponse extends HttpStatus {
    public ArrayList<VideoSearch> data;
}
