/*
 * Pairs the inherited HttpStatus fields with a list of announcement categories as data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.AnnounceCategory;
import com.dalratro.fainbox.home.vo.HttpStatus;

import java.util.ArrayList;

public class AnnounceCategoryResponse extends HttpStatus {
    public ArrayList<AnnounceCategory> data;
}
