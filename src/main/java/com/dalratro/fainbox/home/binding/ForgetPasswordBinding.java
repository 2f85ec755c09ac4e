/*
 * Declares the view holder for the forgotten-password layout: one public final reference per
 * widget, plus the view model the layout binds to. A generated subclass supplies the widgets
 * through the protected constructor and implements setViewModel. That method must store the model
 * in the protected viewModel field so getViewModel can return it.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText;
import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.member.ForgetPasswordViewModel;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button sendSmsButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button confirm;
  @NonNull
  public final EditTextWithTwoHints confirmPassword;
  @NonNull
  public final TextView counterText;
  @NonNull
  public final CountryCodeEditText countryCodeEdit;
  @NonNull
  public final TextView descText;
  @NonNull
  public final EditTextWithTwoHints newPassword;
  @NonNull
  public final KeyboardEditText phoneEdit;
  @NonNull
  public final EditTextWithTwoHints pincode;
  @NonNull
  public final Spinner countrySpinner;
  @NonNull
  public final TextView titleText;
  // variables
  protected ForgetPasswordViewModel viewModel;
  
  /**
   * Several parameters are stored under different field names: submitButton goes to confirm,
   * confirmPasswordEdit to confirmPassword, newPasswordEdit to newPassword and pincodeEdit to
   * pincode. Subclasses must pass widgets in this parameter order, which is not the layout's slot
   * order.
   */
  protected ForgetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , Button sendSmsButton
      , Button cancelButton
      , Button submitButton
      , com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints confirmPasswordEdit
      , TextView counterText
      , com.dalratro.fainbox.home.ui.custom_view.CountryCodeEditText countryCodeEdit
      , TextView descText
      , com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints newPasswordEdit
      , com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText phoneEdit
      , com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints pincodeEdit
      , Spinner countrySpinner
      , TextView titleText
      ) {
    // localFieldCount tells the base binding how many observable fields the subclass will
    // register.
    super(bindingComponent, root, localFieldCount);
    this.sendSmsButton = sendSmsButton;
    this.cancelButton = cancelButton;
    this.confirm = submitButton;
    this.confirmPassword = confirmPasswordEdit;
    this.counterText = counterText;
    this.countryCodeEdit = countryCodeEdit;
    this.descText = descText;
    this.newPassword = newPasswordEdit;
    this.phoneEdit = phoneEdit;
    this.pincode = pincodeEdit;
    this.countrySpinner = countrySpinner;
    this.titleText = titleText;
  }
  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return viewModel;
  }
}
