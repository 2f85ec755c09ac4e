/*
 * One product search result, with its title, search type, total count and matching products.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class ProductSearch {
    public String title, searchType;
    public int totalResult;
    public ArrayList<ProductInfo> resultList;

}
