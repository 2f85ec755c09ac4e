/*
 * An abstract base that holds public, typed references to the ten views of the name and address
 * form, so each layout subclass can fill them from its own slot array. The constructor forwards
 * the observed-field count to ViewDataBinding and then stores each view. The fields are final, so
 * the references stay fixed for the life of the binding.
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

public abstract class NameFormBinding extends ViewDataBinding {

    @NonNull
    public final EditTextWithTwoHints address;

    @NonNull
    public final EditTextWithTwoHints cellPhone;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final EditTextWithTwoHints localPhone;

    @NonNull
    public final EditTextWithTwoHints name;

    @NonNull
    public final EditText postIdEdit;

    @NonNull
    public final Spinner spinnerCity;

    @NonNull
    public final Spinner spinnerDistrict;

    @NonNull
    public final Button storeButton;

    @NonNull
    public final TextView titleView;

    /**
     * A subclass must pass views in this parameter order, not in layout slot order. The value
     * given as extraEditText is stored as address and nameEdit as name, while every other
     * parameter keeps its own name.
     */
    protected NameFormBinding(DataBindingComponent component, View root, int localFieldCount, EditTextWithTwoHints extraEditText, EditTextWithTwoHints cellPhoneEdit, Button clearButton, EditTextWithTwoHints localPhoneEdit, EditTextWithTwoHints nameEdit, EditText postIdEdit, Spinner spinnerCity, Spinner spinnerDistrict, Button storeButton, TextView titleView) {
        super(component, root, localFieldCount);
        this.address = extraEditText;
        this.cellPhone = cellPhoneEdit;
        this.clearButton = clearButton;
        this.localPhone = localPhoneEdit;
        this.name = nameEdit;
        this.postIdEdit = postIdEdit;
        this.spinnerCity = spinnerCity;
        this.spinnerDistrict = spinnerDistrict;
        this.storeButton = storeButton;
        this.titleView = titleView;
    }
}
