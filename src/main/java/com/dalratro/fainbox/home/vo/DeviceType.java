/*
 * Numeric device-type codes, one per kind of client.
 */
package com.dalratro.fainbox.home.vo;

public class DeviceType {

    /**
     * There are fifteen distinct values running 0 through 14 with no gaps. They are compile-time
     * constants, so renumbering one requires recompiling every class that uses it.
     */
    public final static int UNKNOWN = 0;
    public final static int PC = 1;
    public final static int ANDROID_APP = 2;
    public final static int ANDROID_TABLE = 3;
    public final static int DALRATRO_ANDROID_STB = 4;
    public final static int ANDROID_STB = 5;
    public final static int IPHONE_APP = 6;
    public final static int IPAD_APP = 7;
    public final static int IPOD_APP = 8;
    public final static int BLACKBERRY = 9;
    public final static int IEMOBILE = 10;
    public final static int WEBOS = 11;
    public final static int OPERA_MINI = 12;
    public final static int NOKIA = 13;
    public final static int BANDOTT_STB = 14;
}
