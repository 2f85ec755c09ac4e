/*
 * Paged service content with page totals and row count. Each page holds entries with a title,
 * description, content type, file names, video link and capture, and update date.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

/*
  服務內容
 */
public class SvcContent implements Serializable {
    public int totalPage;
    public int pageSize;
    public int dbCount;
    public ArrayList<ResultData> resultData;

    /**
     * Non-static and Serializable, so serializing one also writes its enclosing SvcContent.
     */
    public class ResultData implements Serializable {
        public int pageNo;
        public ArrayList<ResultList> resultList;
    }

    public class ResultList implements Serializable {
        public String title, description;
        public int contentType;
        public ArrayList<String> fileNames;
        public String videoUrl, videoCapture, updateDate;

    }

}
