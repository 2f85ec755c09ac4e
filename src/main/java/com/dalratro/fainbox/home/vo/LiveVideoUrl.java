/*
 * Playback data for one live channel: its id, a URL list, availability, alert text and program
 * guide entries. Each guide entry carries a name, rating, id and time window, plus the products
 * tied to it, and each product has its own start and end time.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveVideoUrl {
    public int channelId;

    public ArrayList url;

    public Boolean isAvailable;
    public String alert;
    public List<Epg> epg;

    public class Epg {
        public String name;
        public Rating rating;
        public int epgId;
        public Date startTime;
        public Date endTime;
        public List<Products> products;

        public class Rating implements Serializable {
            public int ratingId;
            public String rName;

        }

        public class Products {
            public int productId;
            public Date pStartTime;
            public Date pEndTime;
            public String purchaseIcon;

        }
    }
}
