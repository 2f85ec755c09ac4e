/*
 * Converts between nullable epoch-millisecond Long values and Date objects, passing null through
 * unchanged both ways.
 */
package com.dalratro.fainbox.home.db;

import java.util.Date;

public class DateConverter {


    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }


    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
