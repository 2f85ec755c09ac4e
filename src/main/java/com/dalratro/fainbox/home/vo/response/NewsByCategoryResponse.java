/*
 * Inherited HttpStatus fields plus a list of NewsByCategory entries as the data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.NewsByCategory;

import java.util.ArrayList;

public class NewsByCategoryResponse extends HttpStatus {
    public ArrayList<NewsByCategory> data;
}
