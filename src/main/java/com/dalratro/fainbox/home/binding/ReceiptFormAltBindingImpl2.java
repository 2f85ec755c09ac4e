/*
 * Inflates the receipt details form into 12 slots and assigns its eleven views to the fields of
 * ReceiptFormBinding. No data is bound: setVariable claims every id, onFieldChange never marks
 * anything dirty, and executeBindings only takes and clears the dirty flags. Once the constructor
 * has located and cast the views from the slot array, the binding itself changes nothing on
 * screen.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;

public class ReceiptFormAltBindingImpl2 extends ReceiptFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and these ids take slots 1 to 11. The private constructor casts each
        // of these slots to a fixed widget type, so each number here and its cast must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.taxNumber, 2);
        sViewsWithIds.put(R.id.receipt_title, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.cell_phone_number, 5);
        sViewsWithIds.put(R.id.spinner_city, 6);
        sViewsWithIds.put(R.id.spinner_district, 7);
        sViewsWithIds.put(R.id.postId, 8);
        sViewsWithIds.put(R.id.extra_edit_text, 9);
        sViewsWithIds.put(R.id.store, 10);
        sViewsWithIds.put(R.id.clear, 11);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to 0x1.
     * executeBindings tests no single bit, so only whether the value is nonzero matters.
     */
    private long mDirtyFlags = -1;

    public ReceiptFormAltBindingImpl2(@Nullable DataBindingComponent component, @NonNull View root) {
        // 12 is the slot count: the root at index 0 and the eleven ids mapped above.
        this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private ReceiptFormAltBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example,
        // taxNumber comes from slot 2. Each index must match sViewsWithIds.
        super(component, root, 0
                , (EditTextWithTwoHints) bindings[9]
                , (EditTextWithTwoHints) bindings[5]
                , (Button) bindings[11]
                , (EditTextWithTwoHints) bindings[4]
                , (EditText) bindings[8]
                , (EditTextWithTwoHints) bindings[3]
                , (Spinner) bindings[6]
                , (Spinner) bindings[7]
                , (Button) bindings[10]
                , (EditTextWithTwoHints) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // After mapping, the root's tag is cleared and then set to this binding through
        // setRootTag, before the first invalidateAll.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, including ones this layout does not declare, by always
        // returning true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only resets the flags, because no view in this layout depends on a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
