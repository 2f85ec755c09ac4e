/*
 * Public fields describing a company: name, tax number, address, city and district ids, and
 * contacts.
 */
package com.dalratro.fainbox.home.vo.api_param;

public class Company {

    public String title;
    public String taxNumber;
    public String address;
    public int cityId;
    public int districtId;
    public String mobile;
    public String email;
}
