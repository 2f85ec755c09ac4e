/*
 * Inherited HttpStatus fields together with a list of MallCategory entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.MallCategory;

import java.util.ArrayList;

public class MallCategoryResponse extends HttpStatus {
    public ArrayList<MallCategory> data;
}
