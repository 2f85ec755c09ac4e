/*
 * Inherited HttpStatus fields plus a single Receipt as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.Receipt;

public class ReceiptResponse extends HttpStatus{
    public Receipt data;
}
