/*
 * Inherited HttpStatus fields together with a list of MainMenu entries as data.
 */
package com.dalratro.fainbox.home.vo.response;

import com.dalratro.fainbox.home.vo.HttpStatus;
import com.dalratro.fainbox.home.vo.MainMenu;

import java.util.ArrayList;

public class MainMenuResponse extends HttpStatus {
    public ArrayList<MainMenu> data;
}
