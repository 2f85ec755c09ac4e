/*
 * A recipient with id, name, phones, address forms, and zip, city and district ids.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;

public class Recipient implements Serializable {
    public int id;
    public String name, mobile, homePhone, address, fullAddress;
    public int zipCode, cityId, districtId;

}
