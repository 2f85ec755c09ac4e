/*
 * Abstract base that holds an included action-bar binding, five views and an activity variable for
 * a layout. Several implementations extend it and supply setActivity and the binding pass.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dalratro.fainbox.home.ui.base.BaseUIActivity;
import com.dalratro.fainbox.home.ui.custom_view.MarqueeTextView;

public abstract class MainActivityBinding extends ViewDataBinding {

  @NonNull
  public final WeatherClockBinding baseActionbar;
  @NonNull
  public final ImageView background;
  @NonNull
  public final ImageView imgNetworkStatus;
  @NonNull
  public final MarqueeTextView marquee;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ImageView screenSaverImage;
  // variables
  protected BaseUIActivity mActivity;

  protected MainActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , WeatherClockBinding baseActionbar
      , ImageView background
      , ImageView imgNetworkStatus
      , MarqueeTextView marquee
      , RecyclerView recyclerView
      , ImageView screenSaverImage
      ) {
    super(bindingComponent, root, localFieldCount);
    this.baseActionbar = baseActionbar;
    // Makes this binding the container of the included action bar, so rebind requests from the
    // action bar go through this binding.
    setContainedBinding(this.baseActionbar);
    this.background = background;
    this.imgNetworkStatus = imgNetworkStatus;
    this.marquee = marquee;
    this.recyclerView = recyclerView;
    this.screenSaverImage = screenSaverImage;
  }

  /**
   * Implementations store the activity, mark it dirty and pass it to the action bar on the next
   * pass.
   */
  public abstract void setActivity(@Nullable BaseUIActivity activity);
}
