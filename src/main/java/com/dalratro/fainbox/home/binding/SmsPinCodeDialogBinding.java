/*
 * Finds the root and the six views of the SMS PIN code layout once and passes them up to
 * SmsPinCodeBinding. The view model arrives either through setVariable or through a direct
 * setViewModel call. A rebind only sets and clears one dirty bit.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;
import com.dalratro.fainbox.home.ui.login.SMSPinCodeViewModel;

/**
 * Binding for layout/activity_sms_pin_code: its views are found by id; the variables are only stored, as
 * the layout binds no expressions.
 */
public class SmsPinCodeDialogBinding extends SmsPinCodeBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 6 match the casts in the private constructor; slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.counter_text, 1);
        viewsWithIds.put(R.id.pincode, 2);
        viewsWithIds.put(R.id.send_sms_button, 3);
        viewsWithIds.put(R.id.txt_error_msg, 4);
        viewsWithIds.put(R.id.txt_phone_info, 5);
        viewsWithIds.put(R.id.verify_sms_button, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Every bit is set at start. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public SmsPinCodeDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private SmsPinCodeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (KeyboardEditText) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (Button) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be fetched
        // back from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. The value is cast, so an object of another type throws
        // ClassCastException, while null clears the stored model. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SMSPinCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SMSPinCodeViewModel viewModel) {
        // Stored only: no view of this layout binds an expression.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
