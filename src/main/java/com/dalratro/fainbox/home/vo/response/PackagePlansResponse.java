/*
 * Inherited HttpStatus fields together with a list of PackagePlans entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.PackagePlans;

import java.util.ArrayList;

public class PackagePlansResponse extends HttpStatus {
    public ArrayList<PackagePlans> data;
}
