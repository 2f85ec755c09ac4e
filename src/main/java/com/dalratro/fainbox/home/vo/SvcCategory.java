/*
 * A service category, pairing its numeric id with its name.
 */
package com.dalratro.fainbox.home.vo;

/*
  服務項目
 */
public class SvcCategory {
    public int id;
    public String name;
}
