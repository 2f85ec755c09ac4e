/*
 * Inherited HttpStatus fields plus a single ProductSearchByType object as its data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.ProductSearchByType;

public class ProductSearchByTypeResponse extends HttpStatus {
    public ProductSearchByType data;
}
