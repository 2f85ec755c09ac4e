package com.dalratro.fainbox.home.util;

import com.dalratro.fainbox.home.vo.MemberLeftMenuItem;

import java.util.ArrayList;

public class Utils {

    /**
     * Left menu entries from a string array; each entry's id is its index.
     */
    public static ArrayList<MemberLeftMenuItem> convertData(String[] names) {
        ArrayList<MemberLeftMenuItem> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            MemberLeftMenuItem item = new MemberLeftMenuItem();
            item.id = i;
            item.name = names[i];
            items.add(item);
        }
        return items;
    }
}
