/*
 * Fills the city and temperature TextViews and the icon ImageView of a weather-and-clock layout
 * from activity.currentWeather, a LiveData of CurrentWeather held by a BaseUIActivity. Setting the
 * activity or a new LiveData value marks bits in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits, re-registers the observer and writes the
 * views. invalidateAll in the constructor forces the first bind.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.base.BaseUIActivity;

public class WeatherClockBindingImplB extends WeatherClockBinding {

    /**
     * With no included layouts, mapBindings has no child bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three ids without expressions to array slots 4 to 6, read below as topIconView,
     * clockView and weatherLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_icon, 4);
        sViewsWithIds.put(R.id.clock, 5);
        sViewsWithIds.put(R.id.weather, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Seven slots: 0 is the root FrameLayout, 1 to 3 are the tagged temperature, city and icon
     * views, and 4 to 6 come from sViewsWithIds.
     */
    public WeatherClockBindingImplB(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeatherClockBindingImplB(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.dalratro.fainbox.home.ui.custom_view.ClockView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            );
        // These views were located by tag; the tags are cleared once the array has been built.
        this.cityText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.temperatureText.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x4 and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x4 still lies inside the 0x7 mask, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to ask, so any nonzero bit means pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // variable id 1 is the activity
        if (BR.activity == variableId) {
            // Any non-null object that is not a BaseUIActivity makes this cast throw
            // ClassCastException.
            setActivity((com.dalratro.fainbox.home.ui.base.BaseUIActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable BaseUIActivity activity) {
        // The field is assigned before the bit is set, so a pass started by the bit sees the new
        // activity.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 1, the same id setVariable accepts for the activity.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the LiveData registered in executeBindings, is observed; a true
        // result asks ViewDataBinding for a rebind.
        switch (localFieldId) {
        case 0 :
            return onWeatherChanged((android.arch.lifecycle.LiveData<com.dalratro.fainbox.home.vo.CurrentWeather>) object, fieldId);
        }
        return false;
    }
    private boolean onWeatherChanged(android.arch.lifecycle.LiveData<com.dalratro.fainbox.home.vo.CurrentWeather> activityCurrentWeather, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole object changed
            case 0: {
                synchronized(this) {
                        // Marks bit 0x1, which sends the next pass back to read city, temperature
                        // and icon URL.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then zero under the lock: changes made while binding set new bits and cause another
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityCurrentWeatherCity = null;
        java.lang.String activityCurrentWeatherIconUrl = null;
        com.dalratro.fainbox.home.vo.CurrentWeather activityCurrentWeatherValue = null;
        android.arch.lifecycle.LiveData<com.dalratro.fainbox.home.vo.CurrentWeather> activityCurrentWeather = null;
        com.dalratro.fainbox.home.ui.base.BaseUIActivity activity = this.activity;
        java.lang.String activityCurrentWeatherTemperature = null;

        // All three values hang off activity, so any of the bits rereads them all; for example
        // setActivity's 0x2 gives 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.currentWeather
                    activityCurrentWeather = activity.currentWeather;
                }
                // Also called when the LiveData is null, which unregisters the old observer; after
                // a new activity is set, the old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, activityCurrentWeather);


                if (activityCurrentWeather != null) {
                    // read activity.currentWeather.getValue()
                    activityCurrentWeatherValue = activityCurrentWeather.getValue();
                }


                // With no value, the three strings stay null and the texts are still written
                // below, which clears them.
                if (activityCurrentWeatherValue != null) {
                    // read activity.currentWeather.getValue().city
                    activityCurrentWeatherCity = activityCurrentWeatherValue.getCity();
                    // read activity.currentWeather.getValue().temperature
                    activityCurrentWeatherTemperature = activityCurrentWeatherValue.getTemperature();
                    // read activity.currentWeather.getValue().iconUrl
                    activityCurrentWeatherIconUrl = activityCurrentWeatherValue.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, activityCurrentWeatherCity);
            com.dalratro.fainbox.home.util.ImageLoader.load(this.iconView, activityCurrentWeatherIconUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureText, activityCurrentWeatherTemperature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.currentWeather
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
