/*
 * Declares reading a StbConfig as observable LiveData or by a direct load, and saving one.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;

import com.dalratro.fainbox.home.vo.StbConfig;

public abstract class StbConfigDao {

    public abstract LiveData<StbConfig> getConfig();

    public abstract StbConfig loadConfig();

    public abstract void saveConfig(StbConfig config);

}
