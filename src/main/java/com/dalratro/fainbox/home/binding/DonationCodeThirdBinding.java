/*
 * Binds a third donation-code layout variant to DonationCodeBaseBinding, using the same id-to-slot
 * table as the other variants. mapBindings returns six views: slot 0 is kept as the root
 * RelativeLayout, and slots 1 to 5 are cast to the base class's button, image, text and input
 * types. Nothing is observed and there are no variables. The dirty flag goes from set, after
 * invalidateAll and requestRebind, to cleared once executeBindings runs, and that change is all
 * hasPendingBindings reports.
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

public class DonationCodeThirdBinding extends DonationCodeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.input_bg, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.donation_code, 3);
        VIEWS_WITH_IDS.put(R.id.clear, 4);
        VIEWS_WITH_IDS.put(2131296371, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The all-ones start value lasts only until the constructor calls invalidateAll, which sets
     * just 0x1.
     */
    private long mDirtyFlags = -1L;

    public DonationCodeThirdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private DonationCodeThirdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], under the clear id, is passed as clearButton, and bindings[5], under the
        // numeric id, is passed as confirmButton. Zero observed fields are declared.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (EditTextWithTwoHints) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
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
        // The pass only resets the dirty flag, so hasPendingBindings returns false afterwards.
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
