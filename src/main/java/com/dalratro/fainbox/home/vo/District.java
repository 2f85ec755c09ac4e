/*
 * A district, given by its numeric id, its name and a zip code string.
 */
package com.dalratro.fainbox.home.vo;

public class District {
    public int districtId;
    public String district;
    public String zipCode;
}
