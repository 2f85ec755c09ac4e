/*
 * Paged purchase history with page totals and row count, then for each page a list of order
 * entries.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class PurchaseHistory {
    public int totalPage;
    public int pageSize;
    public int dbCount;
    public ArrayList<ResultData> resultData;

    public class ResultData {
        public int pageNo;
        public ArrayList<ResultList> resultList;
    }

    /**
     * Here orderStatus is an int, while PurchaseDetail.orderStatus is a String, and points is a
     * String while orderPrice is an int.
     */
    public class ResultList {
        public int paymentId;
        public int orderStatus;
        public int payFreq;
        public String orderId;
        public String orderDate;
        public String paymentDate;
        public int pointId;
        public String pointsType;
        public String points;
        public int orderPrice;
        public int purchaseType;
    }
}
