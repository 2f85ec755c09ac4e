/*
 * Paged listing of programs or channels in a category, with page totals, row count and the entries
 * for each page.
 */
package com.dalratro.fainbox.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VODsByCategory {

    public int totalPage;
    public int pageSize;
    public int dbCount;
    public ArrayList<ResultData> resultData;

    public class ResultData {
        public int pageNo;
        public ArrayList<ResultList> resultList;
    }

    public class ResultList {

        /**
         * Gson fills this field from either channelId or programId, so one entry class reads both
         * shapes, and it writes the value back under channelId.
         */
        @SerializedName(value = "channelId", alternate = {"programId"})
        public int programId;

        public String photoSrc;

        /**
         * Likewise, this field is read from either channelName or programName.
         */
        @SerializedName(value = "channelName", alternate = {"programName"})
        public String programName;

        public int programType;
        public Boolean isAvailable;
        public int itemStatus;
        public int cdnType = -1;
    }
}
