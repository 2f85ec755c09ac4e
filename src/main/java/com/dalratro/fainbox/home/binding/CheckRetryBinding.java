/*
 * Ties the start-up check layout to CheckActivityBinding. mapBindings puts the root in slot 0 and
 * the container in slot 1 of a two-entry array, and the private constructor hands slot 1 to the
 * base class. setVariable routes the two known variable ids to the typed setters, while
 * invalidateAll and executeBindings set and clear the one dirty bit.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.ui.check.CheckViewModel;

/**
 * Binding for layout/activity_check: its views are found by id; the variables are only stored, as
 * the layout binds no expressions.
 */
public class CheckRetryBinding extends CheckActivityBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.container, 1);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set at first. invalidateAll in the constructor narrows this to 0x1 and
     * executeBindings clears it, so hasPendingBindings is true until the first binding pass.
     */
    private long dirtyFlags = -1L;

    public CheckRetryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private CheckRetryBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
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
        // Ids come from BR, where viewModel is 4 and activity is 1. So setVariable(4, model)
        // stores the model and returns true, while any other id, for example 2, is left unset and
        // yields false. A value of the wrong type for a matched id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CheckViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((CheckActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckViewModel viewModel) {
        // Stored only: no view of this layout binds an expression.
        this.mViewModel = viewModel;
    }

    @Override
    public void setActivity(@Nullable CheckActivity activity) {
        // Stored only: no view of this layout binds an expression.
        this.mActivity = activity;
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
