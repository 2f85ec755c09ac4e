/*
 * Inherited HttpStatus fields plus one ProductDetail object as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.ProductDetail;

public class ProductDetailResponse extends HttpStatus {
    public ProductDetail data;
}
