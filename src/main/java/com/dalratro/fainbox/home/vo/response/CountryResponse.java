/*
 * Inherited HttpStatus fields with a list of Country entries as its data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.Country;
import com.dalratro.fainbox.home.vo.HttpStatus;

import java.util.ArrayList;

public class CountryResponse extends HttpStatus {
    public ArrayList<Country> data;
}
