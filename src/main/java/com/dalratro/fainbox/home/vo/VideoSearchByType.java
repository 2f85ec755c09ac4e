/*
 * Paged video search results for one type, with page totals, row count, type name and a video list
 * for each page.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class VideoSearchByType {

    public int totalPage;
    public int pageSize;
    public int dbCount;
    public String videoTypeName;
    public ArrayList<ResultData> resultData;

    public class ResultData {
        public int pageNo;
        public ArrayList<Video> resultList;
    }
}
