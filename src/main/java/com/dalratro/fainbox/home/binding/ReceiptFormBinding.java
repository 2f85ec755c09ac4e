/*
 * An abstract base that exposes public, typed references to the eleven views of the receipt
 * details form, so each layout subclass can fill them from its own slot array. The constructor
 * passes the observed-field count to ViewDataBinding and then assigns every field once. Because
 * each field is final, the view references cannot be replaced later.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;

public abstract class ReceiptFormBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithTwoHints address;

  @NonNull
  public final EditTextWithTwoHints cellPhoneNumber;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditTextWithTwoHints email;

  @NonNull
  public final EditText postIdEdit;

  @NonNull
  public final EditTextWithTwoHints receiptTitle;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final Button storeButton;

  @NonNull
  public final EditTextWithTwoHints taxNumber;

  @NonNull
  public final TextView titleView;

  /**
   * Subclasses must supply views in this parameter order, which differs from the layout's slot
   * order. extraEditText is stored as address, and each parameter ending in Edit is stored without
   * that suffix, for example emailEdit as email.
   */
  protected ReceiptFormBinding(DataBindingComponent component, View root, int localFieldCount,
      EditTextWithTwoHints extraEditText, EditTextWithTwoHints cellPhoneNumberEdit,
      Button clearButton, EditTextWithTwoHints emailEdit, EditText postIdEdit,
      EditTextWithTwoHints receiptTitleEdit, Spinner spinnerCity, Spinner spinnerDistrict,
      Button storeButton, EditTextWithTwoHints taxNumberEdit, TextView titleView) {
    super(component, root, localFieldCount);
    this.address = extraEditText;
    this.cellPhoneNumber = cellPhoneNumberEdit;
    this.clearButton = clearButton;
    this.email = emailEdit;
    this.postIdEdit = postIdEdit;
    this.receiptTitle = receiptTitleEdit;
    this.spinnerCity = spinnerCity;
    this.spinnerDistrict = spinnerDistrict;
    this.storeButton = storeButton;
    this.taxNumber = taxNumberEdit;
    this.titleView = titleView;
  }
}
