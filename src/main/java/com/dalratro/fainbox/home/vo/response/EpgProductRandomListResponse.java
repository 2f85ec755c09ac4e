/*
 * Inherited HttpStatus fields plus a list of ProductDetail entries as the data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.ProductDetail;

import java.util.ArrayList;

public class EpgProductRandomListResponse extends HttpStatus {
    public ArrayList<ProductDetail> data;
}
