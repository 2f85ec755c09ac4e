/*
 * Inherited HttpStatus fields plus one PurchaseHistory object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.PurchaseHistory;

public class PurchaseHistoryResponse extends HttpStatus {
    public PurchaseHistory data;
}
