/*
 * Inherited HttpStatus fields plus a list of ProductSearch entries as the data payload.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.ProductSearch;

import java.util.ArrayList;

public class ProductSearchResponse extends HttpStatus {
    public ArrayList<ProductSearch> data;
}
