/*
 * Finds the five text views of the network check layout by id, passes them to
 * ActivityCheckNetworkBinding and keeps the root LinearLayout. Rebinding only clears a
 * lock-guarded dirty flag, so the texts are never written from here.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

/**
 * Binding for layout/activity_check_network: its views are found by id, and the layout binds no
 * expressions.
 */
public class NetworkInfoBinding extends ActivityCheckNetworkBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps the five ids to slots 1 to 5; with the root in slot 0 the array needs 6 entries.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.app_version, 1);
        viewsWithIds.put(R.id.gateway, 2);
        viewsWithIds.put(R.id.ip_address, 3);
        viewsWithIds.put(R.id.service_status, 4);
        viewsWithIds.put(R.id.token_status, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public NetworkInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private NetworkInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root here must be a LinearLayout, or construction fails with ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once the views are mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value, the starting -1 included, counts as pending for
            // hasPendingBindings.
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
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
