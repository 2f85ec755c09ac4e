/*
 * Registration input: country code, mobile number, password and its confirmation.
 */
package com.dalratro.fainbox.home.vo.api_param;

public class Register {

    public String countryCode;
    public String mobilePhone;
    public String password;
    public String confirmPwd;
}
