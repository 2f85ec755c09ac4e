/*
 * A country, given by its numeric id, its name and a code string.
 */
package com.dalratro.fainbox.home.vo;

public class Country {
    public int countryId;
    public String country;
    public String code;

}
