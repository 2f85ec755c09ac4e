/*
 * Compares two menu lists for DiffUtil. Entries match by id, and count as unchanged only if their
 * icon paths are equal and, when either list is shorter than minSize, both lists have the same
 * length.
 */
package com.dalratro.fainbox.home.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.dalratro.fainbox.home.vo.MainMenu;

import java.util.List;

public class MenuDiffCallback extends DiffUtil.Callback {

    private List<MainMenu> oldList;
    private List<MainMenu> newList;
    /**
     * The constructor always replaces this value; MenuAdapter passes its column count.
     */
    int minSize = 8;

    public MenuDiffCallback(List<MainMenu> oldList, List<MainMenu> newList, int minSize) {
        this.oldList = oldList;
        this.newList = newList;
        this.minSize = minSize;

    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MainMenu oldMenu = oldList.get(oldItemPosition);
        MainMenu newMenu = newList.get(newItemPosition);
        if (!oldMenu.getIconSrc().equals(newMenu.getIconSrc())) {
            return false;
        }

        // MenuAdapter sizes the columns of short lists by item count, so a length change must
        // rebind every item. For example, old 5 and new 6 with minSize 9 mark every match as
        // changed.
        if (getOldListSize() < minSize || getNewListSize() < minSize) {
            if (getNewListSize() != getOldListSize()) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil.Callback's default gives no payload, so changed items are rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
