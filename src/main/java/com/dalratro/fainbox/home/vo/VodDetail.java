/*
 * Serializable details of one video-on-demand program, including its playable episode list.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class VodDetail implements Serializable {

    public int programId;
    public String alert;
    /**
     * Each element must stay Serializable, or serializing a VodDetail that holds videos fails.
     */
    public ArrayList<VodDetail.Videos> videos;
    /**
     * The wrapper Boolean can be null, distinct from false.
     */
    public Boolean isAvailable;
    public int itemStatus;
    public String photoSrc;
    public LiveVideoUrl.Epg.Rating rating;
    public int programType;
    public int totalEposide;
    public String description;
    public String publishYear;
    public String bgSrc;
    public String programName;
    public String country;
    public String actors;

    public static class Videos implements Serializable{

        public int videoId;
        public int videoForLog;
        /**
         * Stays false unless something sets it after creation.
         */
        public boolean isLastTimeWatch = false;
        public String episode;
        public int cdnType;
        public String screenShotSrc;
    }
}
