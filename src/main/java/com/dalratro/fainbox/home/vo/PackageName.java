/*
 * Maps numeric ids to Android package names through a static map that is built lazily.
 */
package com.dalratro.fainbox.home.vo;

import java.util.HashMap;

public class PackageName {

    // PackgeNameId : Package Name
    private static HashMap<Integer, String> packgeName;

    /**
     * Fills the map on the first call only and then returns that same HashMap object, so any
     * change a caller makes to it is seen by every later lookup.
     */
    public static HashMap<Integer, String> getPackgeNames() {
        if (packgeName == null) {
            packgeName = new HashMap<Integer, String>();
            packgeName.put(5, "com.google.android.youtube.tv");
            packgeName.put(8, "com.qiyi.tv.tw");
            packgeName.put(9, "net.fulive.cgitstockstb");
            packgeName.put(10, "");
            packgeName.put(15, "com.settv.tv");
            packgeName.put(16, "com.kktv.kktv.tv");
            packgeName.put(17, "tw.com.double2.GameCenter");
        }
        return packgeName;
    }

    /**
     * Looks up the boxed id in the shared map; an id with no entry, such as 6, yields null.
     */
    public static String getPackgeName(int PackgeNameId) {
        return getPackgeNames().get(PackgeNameId);
    }

}
