/*
 * Declares storage of main menu entries; replaceAll is built from the abstract deleteAll and
 * insertAll.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.MainMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class MainMenuDao {

    public abstract LiveData<List<MainMenu>> getAll();

    public abstract void insertAll(ArrayList<MainMenu> menus);

    public void replaceAll(ArrayList<MainMenu> menus) {
        // A null list leaves the table untouched; any non-null list, even an empty one, clears it
        // first.
        if (menus != null) {
            deleteAll();
            insertAll(menus);
        }
    }

    public abstract void deleteAll();

    public abstract Boolean hasMenu();
}
