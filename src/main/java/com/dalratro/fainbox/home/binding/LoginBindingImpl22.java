/*
 * Fills LoginBinding2's five views from the bound login layout. mapBindings walks the tree once
 * into a six-slot array, the casts pass slots 1 to 5 up in order, and the root RelativeLayout is
 * kept here. Beyond that the class keeps a single dirty flag, guarded by the instance lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText;

/**
 * Binding for layout/activity_bound_login: its views are found by id, and the layout binds no
 * expressions.
 */
public class LoginBindingImpl22 extends LoginBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.error_msg, 1);
        viewsWithIds.put(R.id.forget_password, 2);
        viewsWithIds.put(R.id.login_button, 3);
        viewsWithIds.put(R.id.password, 4);
        viewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public LoginBindingImpl22(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root in slot 0 and the five ids mapped to 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LoginBindingImpl22(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The password slot must hold a KeyboardEditText and the login slot a Button, or the cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            , (KeyboardEditText) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and writes no view.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
