/*
 * Declares the views and the nullable activity variable of a weather-and-clock layout: two
 * TextViews, a ClockView, two ImageViews and a ConstraintLayout. Extending classes build it
 * through the protected constructor and must implement setActivity, which stores the activity and
 * triggers the weather views to be rebound.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.base.BaseUIActivity;
import com.dalratro.fainbox.home.ui.custom_view.ClockView;

public abstract class WeatherClockBinding extends ViewDataBinding {
  // variables
  @Nullable
  protected BaseUIActivity activity;

  // views
  @NonNull
  public final TextView cityText;
  @NonNull
  public final ClockView clockView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView temperatureText;
  @NonNull
  public final ImageView topIconView;
  @NonNull
  public final ConstraintLayout weatherLayout;

  protected WeatherClockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount, TextView cityText, ClockView clockView, ImageView iconView, TextView temperatureText, ImageView topIconView, ConstraintLayout weatherLayout) {
    // The local field count sizes ViewDataBinding's table of observed fields; the Impl classes
    // pass 1, for their single LiveData.
    super(bindingComponent, root, localFieldCount);
    this.cityText = cityText;
    this.clockView = clockView;
    this.iconView = iconView;
    this.temperatureText = temperatureText;
    this.topIconView = topIconView;
    this.weatherLayout = weatherLayout;
  }

  /**
   * Nullable: the weather values are read from this activity at bind time, so a null activity
   * leaves the bound views with null values.
   */
  public abstract void setActivity(@Nullable BaseUIActivity activity);
}
