/*
 * An update date string and a list of file names, serializable with Java serialization.
 */
package com.dalratro.fainbox.home.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageItem implements Serializable {
    public String updateDate;
    public ArrayList<String> fileNames;
}
