/*
 * Holds a list of recommended entries that reuse the by-category result item type.
 */
package com.dalratro.fainbox.home.vo;

import java.util.ArrayList;

public class VodRecommendList {

    public ArrayList<VODsByCategory.ResultList> resultList;

}
