/*
 * Declares the views of a login screen that callers reach directly, and the LoginViewModel slot a
 * concrete binding fills. The constructor passes the root and the number of observed fields up to
 * ViewDataBinding and keeps each supplied view in a final field. Subclasses look the views up in
 * the layout and implement setViewModel.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.CarouseImageWithIndicator;
import com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

  @NonNull
  public final Button btnIgnore;
  @NonNull
  public final Button btnLogin;
  @NonNull
  public final Button btnRegister;
  @NonNull
  public final CountryCodeEditText countryCodeEditText;
  @NonNull
  public final TextView forgetPassword;
  @NonNull
  public final CarouseImageWithIndicator carouselImages;
  @NonNull
  public final KeyboardEditText passwordEdit;
  @NonNull
  public final KeyboardEditText phoneEdit;
  @NonNull
  public final Spinner countrySpinner;

  /**
   * Read by the subclass on each binding pass. When it is null, the model-dependent values fall
   * back to their defaults.
   */
  protected LoginViewModel mViewModel;

  /**
   * The subclass passes views already cast, in exactly this order. Reordering the parameters must
   * be matched in that caller.
   */
  protected LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnIgnore, Button btnLogin, Button btnRegister,
      CountryCodeEditText countryCodeEditText, TextView forgetPassword,
      CarouseImageWithIndicator carouselImages,
      KeyboardEditText passwordEdit, KeyboardEditText phoneEdit, Spinner countrySpinner) {
    super(bindingComponent, root, localFieldCount);
    this.btnIgnore = btnIgnore;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.countryCodeEditText = countryCodeEditText;
    this.forgetPassword = forgetPassword;
    this.carouselImages = carouselImages;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.countrySpinner = countrySpinner;
  }

  /**
   * The shown implementation also sets a dirty bit and requests a rebind, so the views refresh for
   * the new model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
