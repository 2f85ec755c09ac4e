/*
 * Registration texts for the service terms and privacy policy, plus a list of image strings.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class RegisterInfo {
    public String serviceTerms;
    public String privacyPolicy;
    public ArrayList<String> registerImgs;
}
