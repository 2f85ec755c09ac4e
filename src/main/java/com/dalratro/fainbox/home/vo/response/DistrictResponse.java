/*
 * Inherited HttpStatus fields together with a list of District entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.District;
import com.dalratro.fainbox.home.vo.HttpStatus;

import java.util.ArrayList;

public class DistrictResponse extends HttpStatus {
    public ArrayList<District> data;
}
