/*
 * Inherited HttpStatus fields together with a list of SvcCategory entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.SvcCategory;

import java.util.ArrayList;

public class SvcCategoryResponse extends HttpStatus {
    public ArrayList<SvcCategory> data;
}
