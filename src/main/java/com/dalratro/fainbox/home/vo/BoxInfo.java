/*
 * Adds a box id, a bound flag and a platform type, defaulting to BasicApp.Platform, to Token.
 */
package com.dalratro.fainbox.home.vo;

import com.dalratro.fainbox.home.BasicApp;

public class BoxInfo extends Token {

    public int id = 0;
    public boolean isBound = false;
    public int platformType = BasicApp.Platform;
}
