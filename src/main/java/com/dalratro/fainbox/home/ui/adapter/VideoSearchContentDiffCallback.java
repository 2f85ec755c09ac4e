/*
 * Compares two video search result lists for DiffUtil. An entry is identified by its videoId or,
 * failing that, its playlistId. Its content counts as unchanged when either id matches.
 */
package com.dalratro.fainbox.home.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.dalratro.fainbox.home.vo.Video;

import java.util.ArrayList;

public class VideoSearchContentDiffCallback extends DiffUtil.Callback {
    private ArrayList<Video> oldList, newList;

    public VideoSearchContentDiffCallback(ArrayList<Video> oldList, ArrayList<Video> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0:oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0:newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The playlist branch runs only when at least one videoId is null, so two different
        // non-null videoIds give false even if the playlistIds match.
        if(oldList.get(oldItemPosition).videoId != null && newList.get(newItemPosition).videoId != null) {
            if(oldList.get(oldItemPosition).videoId.equals(newList.get(newItemPosition).videoId))
                return true;
        }else if(oldList.get(oldItemPosition).playlistId != null && newList.get(newItemPosition).playlistId != null) {
            if (oldList.get(oldItemPosition).playlistId.equals(newList.get(newItemPosition).playlistId))
                return true;
        }
        // Entries where neither id is present on both sides never match.
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Video oldObj = oldList.get(oldItemPosition);
        Video newObj = newList.get(newItemPosition);
        // Here both ids are checked independently, so an entry is unchanged if either id matches;
        // no other field of the Video is compared.
        if(oldObj.videoId != null && newObj.videoId != null) {
            if(oldObj.videoId.equals(newObj.videoId))
                return true;
        }
        if(oldObj.playlistId != null && newObj.playlistId != null) {
            if(oldObj.playlistId.equals(newObj.playlistId))
                return true;
        }
        return false;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
