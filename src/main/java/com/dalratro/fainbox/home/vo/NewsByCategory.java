/*
 * A news program with its id, name, availability, description, photo, type and list of videos.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsByCategory implements Serializable {

    public int programId;
    public String programName;
    /**
     * Boxed Boolean, so it can hold null when no value is set.
     */
    public Boolean isAvailable;
    public String description;
    public String photoSrc;
    public int programType;
    public ArrayList<VodDetail.Videos> videos;
    public class Videos implements Serializable {
        public int videoId;
        public int cdnType;
        public int videoForLog;
    }
}
