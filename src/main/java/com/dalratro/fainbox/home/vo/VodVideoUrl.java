/*
 * Availability flag, alert text and a raw, untyped list of URLs.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class VodVideoUrl {

    public Boolean isAvailable;
    public String alert;
    public ArrayList url;

}
