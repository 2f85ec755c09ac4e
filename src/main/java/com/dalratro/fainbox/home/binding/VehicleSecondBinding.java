/*
 * Binds a second vehicle-input layout variant, with the same id table as the first, to the five
 * view fields of VehicleBaseBinding. mapBindings fills a six-slot array, and slot 0 is kept
 * privately as the root RelativeLayout. Nothing is observed and no variables are declared. The
 * constructor's invalidateAll marks one pending bit and schedules a rebind, and executeBindings
 * just clears that bit, after which hasPendingBindings is false.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;

public class VehicleSecondBinding extends VehicleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.input_bg, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.vehicle, 3);
        VIEWS_WITH_IDS.put(2131296371, 4);
        VIEWS_WITH_IDS.put(R.id.clear, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits stay set only until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public VehicleSecondBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private VehicleSecondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, under the clear id, is passed as clearButton, and slot 4, under the numeric id,
        // as confirmButton. The 0 observed fields fit a layout without variables.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (EditTextWithTwoHints) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock is the entire pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
