/*
 * Member profile with a gender code, contact details, birthday, name, address with zip code, and
 * city and district ids.
 */
package com.dalratro.fainbox.home.vo;

public class Profile {
    public int gender;
    public String email;
    public String homePhone;
    public String birthday;
    public String name;
    public String zipCode;
    public String address;
    public int cityId;
    public int districtId;

}
