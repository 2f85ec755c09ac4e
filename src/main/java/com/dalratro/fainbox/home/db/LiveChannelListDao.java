/*
 * Declares abstract operations to save a list of LiveChannelList items, delete all of them, and
 * observe the stored lists as LiveData; subclasses supply the queries.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.LiveChannelList;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveChannelListDao {

  public abstract void saveChannelLists(ArrayList<LiveChannelList> itemList);

  public abstract void deleteAllChannelLists();

  public abstract LiveData<List<LiveChannelList>> observeChannelLists();
}
