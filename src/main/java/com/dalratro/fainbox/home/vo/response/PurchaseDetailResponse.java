/*
 * Inherited HttpStatus fields plus one PurchaseDetail object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.PurchaseDetail;

public class PurchaseDetailResponse extends HttpStatus {
    public PurchaseDetail data;
}
