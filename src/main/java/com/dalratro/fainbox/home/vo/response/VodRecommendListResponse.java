/*
 * Inherited HttpStatus fields plus one VodRecommendList wrapper as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.VodRecommendList;

public class VodRecommendListResponse extends HttpStatus {
    public VodRecommendList data;
}
