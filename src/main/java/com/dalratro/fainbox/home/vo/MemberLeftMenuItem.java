/*
 * A menu entry pairing a numeric id with a display name.
 */
package com.dalratro.fainbox.home.vo;

public class MemberLeftMenuItem {
    public int id;//會員頁次
    public String name;//選單名稱
}
