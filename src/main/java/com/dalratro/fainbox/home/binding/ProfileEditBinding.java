/*
 * Abstract holder for the profile-edit layout's seventeen views: the name, email, phone and
 * address inputs, the birthday input and its group, the city and district spinners, post id, the
 * gender label and buttons, and the store and clear buttons. Subclasses map the views and pass
 * them to the constructor, which stores each one in a public final field.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;

public abstract class ProfileEditBinding extends ViewDataBinding {
    @android.support.annotation.NonNull
    public final EditTextWithTwoHints address;
    @android.support.annotation.NonNull
    public final KeyboardEditText birthday;
    @android.support.annotation.NonNull
    public final Button clearButton;
    /**
     * Filled from descText.
     */
    @android.support.annotation.NonNull
    public final TextView desc;
    @android.support.annotation.NonNull
    public final EditTextWithTwoHints email;
    @android.support.annotation.NonNull
    public final Button female;
    @android.support.annotation.NonNull
    public final TextView genderText;
    @android.support.annotation.NonNull
    public final Group birthdayGroup;
    @android.support.annotation.NonNull
    public final View divider;
    @android.support.annotation.NonNull
    public final EditTextWithTwoHints localPhone;
    @android.support.annotation.NonNull
    public final Button male;
    @android.support.annotation.NonNull
    public final EditTextWithTwoHints name;
    @android.support.annotation.NonNull
    public final EditText postId;
    @android.support.annotation.NonNull
    public final Spinner spinnerCity;
    @android.support.annotation.NonNull
    public final Spinner spinnerDistrict;
    @android.support.annotation.NonNull
    public final Button storeButton;
    @android.support.annotation.NonNull
    public final TextView titleText;

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order. Several
     * names differ from their fields: birthdayInput goes to birthday, emailInput to email,
     * femaleButton to female, localPhoneInput to localPhone, maleButton to male, nameInput to
     * name, postIdInput to postId, citySpinner to spinnerCity and districtSpinner to
     * spinnerDistrict.
     */
    protected ProfileEditBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditTextWithTwoHints ownerInput, KeyboardEditText birthdayInput, Button clearButton,
            TextView descText, EditTextWithTwoHints emailInput, Button femaleButton,
            TextView genderText, Group birthdayGroup, View divider,
            EditTextWithTwoHints localPhoneInput, Button maleButton, EditTextWithTwoHints nameInput,
            EditText postIdInput, Spinner citySpinner, Spinner districtSpinner, Button storeButton,
            TextView titleText) {
        // Fields are assigned after super returns, so they are still null while the
        // ViewDataBinding constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = ownerInput;
        this.birthday = birthdayInput;
        this.clearButton = clearButton;
        this.desc = descText;
        this.email = emailInput;
        this.female = femaleButton;
        this.genderText = genderText;
        this.birthdayGroup = birthdayGroup;
        this.divider = divider;
        this.localPhone = localPhoneInput;
        this.male = maleButton;
        this.name = nameInput;
        this.postId = postIdInput;
        this.spinnerCity = citySpinner;
        this.spinnerDistrict = districtSpinner;
        this.storeButton = storeButton;
        this.titleText = titleText;
    }
}
