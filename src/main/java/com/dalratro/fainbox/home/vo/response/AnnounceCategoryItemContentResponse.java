/*
 * Pairs the inherited HttpStatus fields with one announcement item's content as its data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.AnnounceCategoryItemContent;
import com.dalratro.fainbox.home.vo.HttpStatus;

public class AnnounceCategoryItemContentResponse extends HttpStatus {
    public AnnounceCategoryItemContent data;
}
