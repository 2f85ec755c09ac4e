/*
 * Pairs the inherited HttpStatus fields with a list of announcement category items as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.AnnounceCategoryItem;
import com.dalratro.fainbox.home.vo.HttpStatus;

import java.util.ArrayList;

public class AnnounceCategoryItemResponse extends HttpStatus {
    public ArrayList<AnnounceCategoryItem> data;
}
