/*
 * One analytics event record, made of a class id, start and end times as strings, the action and
 * its value, an access type, the app id and version, and a token with its expiry date.
 */
package com.dalratro.fainbox.home.vo;

public class AnalyticsLog {

    public int id;

    public int classId;
    public String startTime;
    public String endTime;
    public String action;              //Ex:System 或使用者自訂:  SCREEN/CLICK/PLAY/KEY_SEARCH/VOICE_SEARCH
    public String value;               //Ex:選中的item id/搜尋的字
    public String token;
    public String accessType;          //Ex:SERVICE_MENU/MAIN_MENU/SERVICE_INFO...
    public String appId;
    public String appVer;
    public String expiryDate;
}
