/*
 * Inherited HttpStatus fields plus a list of VideoCategoriesList entries as the data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.VideoCategoriesList;

import java.util.ArrayList;

public class VideoCategoriesListResponse extends HttpStatus {
    public ArrayList<VideoCategoriesList> data;
}
