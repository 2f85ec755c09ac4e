/*
 * A city, given by its numeric id and name.
 */
package com.dalratro.fainbox.home.vo;

public class City {

    public int cityId;
    public String city;
}
