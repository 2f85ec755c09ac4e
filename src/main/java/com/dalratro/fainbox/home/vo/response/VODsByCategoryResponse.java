/*
 * Inherited HttpStatus fields plus one VODsByCategory object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.VODsByCategory;

public class VODsByCategoryResponse extends HttpStatus {
    public VODsByCategory data;
}
