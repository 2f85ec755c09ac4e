/*
 * Inherited HttpStatus fields plus a single PurchaseId as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.PurchaseId;

public class GetPurchaseIdResponse extends HttpStatus {
    public PurchaseId data;
}
