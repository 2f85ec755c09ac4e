/*
 * Holds the sixteen views of the package pay page as final public fields, set once in the
 * constructor; CardPagerBindingImpl finds each by its id and passes it up. A caller works with the
 * card pager, the receipt pager and their arrow images side by side through one binding object.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base binding for the package pay page layout: the credit card and receipt pagers with their
 * arrows, the price and points, the terms check box and the confirm button.
 */
public abstract class ActivityPackagePayPageBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreeTerms;
    /**
     * Typed as CheckBox, so isChecked() is available without a cast.
     */
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final Button confirm;
    @NonNull
    public final RelativeLayout creditCardLayout;
    @NonNull
    public final ImageView creditCardLeftArrow;
    /**
     * A support-library ViewPager. The binding does not set its adapter, and until a caller sets
     * one, the pager shows no pages.
     */
    @NonNull
    public final ViewPager creditCardPager;
    @NonNull
    public final ImageView creditCardRightArrow;
    @NonNull
    public final TextView everyMonth;
    @NonNull
    public final TextView points;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView privacyPolicy;
    @NonNull
    public final RelativeLayout receiptLayout;
    @NonNull
    public final ImageView receiptLeftArrow;
    @NonNull
    public final ViewPager receiptPager;
    @NonNull
    public final ImageView receiptRightArrow;
    @NonNull
    public final TextView terms;

    /**
     * Arguments must follow the field order. Most of them are TextViews or ImageViews, so swapped
     * arguments still compile but wire the wrong views.
     */
    protected ActivityPackagePayPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView agreeTerms, CheckBox checkbox, Button confirm, RelativeLayout creditCardLayout,
        ImageView creditCardLeftArrow, ViewPager creditCardPager, ImageView creditCardRightArrow,
        TextView everyMonth, TextView points, TextView price, TextView privacyPolicy,
        RelativeLayout receiptLayout, ImageView receiptLeftArrow, ViewPager receiptPager,
        ImageView receiptRightArrow, TextView terms) {
        // The base constructor stores the component and the root and takes the observed-field
        // count, which CardPagerBindingImpl gives as 0.
        super(bindingComponent, root, localFieldCount);
        this.agreeTerms = agreeTerms;
        this.checkbox = checkbox;
        this.confirm = confirm;
        this.creditCardLayout = creditCardLayout;
        this.creditCardLeftArrow = creditCardLeftArrow;
        this.creditCardPager = creditCardPager;
        this.creditCardRightArrow = creditCardRightArrow;
        this.everyMonth = everyMonth;
        this.points = points;
        this.price = price;
        this.privacyPolicy = privacyPolicy;
        this.receiptLayout = receiptLayout;
        this.receiptLeftArrow = receiptLeftArrow;
        this.receiptPager = receiptPager;
        this.receiptRightArrow = receiptRightArrow;
        this.terms = terms;
    }
}
