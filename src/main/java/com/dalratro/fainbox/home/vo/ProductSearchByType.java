/*
 * Paged product search results, with page totals, row count, and each page's number and product
 * list.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class ProductSearchByType {
    public int totalPage;
    public int pageSize;
    public int dbCount;
    public ArrayList<ResultData> resultData;

    public class ResultData {
        public int pageNo;
        public ArrayList<ProductInfo> resultList;
    }


}
