/*
 * One paged listing of mall products: page count, page size, total row count and the product
 * summaries for each page.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class MallContent implements Serializable {
    public int totalPage;
    public int pageSize;
    public int dbCount;
    public ArrayList<ResultData> resultData;

    /**
     * These are non-static inner classes, so each one holds its MallContent, and serializing one
     * also writes that outer object.
     */
    public class ResultData implements Serializable {
        public int pageNo;
        public ArrayList<ResultList> resultList;
    }

    public class ResultList implements Serializable {
        public int productId, sellingPrice, pointDiscountPrice, maxPointDiscount;
        public String productName, productImg, subtitle;
    }

}
