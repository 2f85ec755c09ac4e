/*
 * A live channel category with its colour, name, order, type, last modification date and list of
 * channels.
 */
package com.dalratro.fainbox.home.vo;

import java.util.Date;
import java.util.List;

public class LiveChannelList {

    public int categoryId;
    public String textColor;
    public String name;

    public int orderId;
    public String type;
    public Date lastModifyDate;


    public List<LiveChannel> channels;

    /**
     * This is a non-static inner class, so each channel keeps a hidden reference to its enclosing
     * LiveChannelList.
     */
    public class LiveChannel {

        public int channelId;
        public boolean isLive = true;
        public String channelName;
        public int channelNum; //頻道號碼
        public int groupIndex;
        public int streamIndex;

        /**
         * Boxed Boolean, so it can hold null as well as true or false.
         */
        public Boolean isAvailable;
        public String alert;
        public String isAdult;

        public int cdnType; //影片來源CDN
    }

}
