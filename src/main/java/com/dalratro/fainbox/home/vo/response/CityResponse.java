/*
 * Inherited HttpStatus fields plus a list of City entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.City;
import com.dalratro.fainbox.home.vo.HttpStatus;

import java.util.ArrayList;

public class CityResponse extends HttpStatus {
    public ArrayList<City> data;
}
