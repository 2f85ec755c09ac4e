/*
 * Pairs a device id string with a numeric id that defaults to zero.
 */
package com.dalratro.fainbox.home.vo;

public class DeviceId {
    public int id = 0;
    public String deviceId;
}
