/*
 * Holds the confirm button and the city and site spinners of a site-selection layout as final
 * fields for callers, passing the root and the observed-field count up to ViewDataBinding.
 * Subclasses find the views in the layout and supply them to the constructor.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

public abstract class SiteSelectBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;
  @NonNull
  public final Spinner spinnerCity;
  @NonNull
  public final Spinner spinnerSite;

  /**
   * The parameter names differ from the fields: citySpinner is stored in spinnerCity and
   * siteSpinner in spinnerSite.
   */
  protected SiteSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button confirmButton, Spinner citySpinner, Spinner siteSpinner) {
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.spinnerCity = citySpinner;
    this.spinnerSite = siteSpinner;
  }
}
