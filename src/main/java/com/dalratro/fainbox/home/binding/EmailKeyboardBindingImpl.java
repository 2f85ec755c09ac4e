/*
 * Connects an 88-view keyboard layout to one EditTextWithTwoHints variable, so that clicks on its
 * key and action views reach that view's onKeyClick. Construction locates the views with
 * mapBindings, resets their binding tags and queues a first pass. setEditText saves the variable,
 * raises dirty bit 0x1 and queues a pass. executeBindings atomically takes and clears the dirty
 * word. If bit 0x1 or 0x2 was set, it puts one cached EditTextClickListener, or null for a null
 * variable, on the 77 tagged views below the root.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;

/**
 * Subclass of EmailKeyboardBinding: the parent holds the view fields and emailInput, while this
 * class tracks dirty bits and assigns click listeners.
 */
public class EmailKeyboardBindingImpl extends EmailKeyboardBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot for the views that carry no binding tag. Just ten container
     * layouts are located this way, and none of them gets a tag reset or a listener.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // eng_keyboard and its four rows take slots 78 to 82. The super call casts 78 and 82 to
        // ConstraintLayout and 79 through 81 to LinearLayout.
        sViewsWithIds.put(R.id.eng_keyboard, 78);
        sViewsWithIds.put(R.id.eng_row_1, 79);
        sViewsWithIds.put(R.id.eng_row_2, 80);
        sViewsWithIds.put(R.id.eng_row_3, 81);
        sViewsWithIds.put(R.id.eng_row_4, 82);
        // number_keyboard and its rows take slots 83 to 87, with ConstraintLayouts at 83 and 87
        // and LinearLayouts at 84 to 86.
        sViewsWithIds.put(R.id.number_keyboard, 83);
        sViewsWithIds.put(R.id.row_1, 84);
        sViewsWithIds.put(R.id.row_2, 85);
        sViewsWithIds.put(R.id.row_3, 86);
        sViewsWithIds.put(R.id.row_4, 87);
    }
    /**
     * Listener cached across rebinds. The first pass that sees a non-null edit text creates it,
     * later passes only retarget it, and every key holds this one instance.
     */
    private com.dalratro.fainbox.home.binding.EmailKeyboardBindingImpl.EditTextClickListener mOnClickListener;

    /**
     * Builds the bindings array from root and hands it to the private constructor.
     */
    public EmailKeyboardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 88: binding tags fill slots 0 to 77, and sViewsWithIds fills 78 to 87.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array. Each cast in the super call lines up with a parameter of
     * EmailKeyboardBinding's constructor, so reordering them either throws ClassCastException or
     * attaches a view to the wrong field.
     */
    private EmailKeyboardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are passed, matching an onFieldChange that reports no changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[77]
            , (com.dalratro.fainbox.home.ui.custom_view.EmailKeyboardConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[31]
            , (android.support.constraint.ConstraintLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[81]
            , (android.support.constraint.ConstraintLayout) bindings[82]
            , (android.widget.ImageButton) bindings[70]
            , (android.support.constraint.ConstraintLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[86]
            , (android.support.constraint.ConstraintLayout) bindings[87]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[71]
            , (android.widget.Button) bindings[65]
            , (android.widget.Button) bindings[73]
            , (android.widget.Button) bindings[68]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[53]
            , (android.widget.Button) bindings[74]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[75]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[37]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[63]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[67]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[61]
            , (android.widget.ImageButton) bindings[69]
            , (android.widget.Button) bindings[66]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[60]
            , (android.widget.Button) bindings[55]
            , (android.widget.ImageButton) bindings[59]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[72]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[76]
            );
        // mapBindings located these views by their binding tags. These calls clear the tags now
        // that every view sits in its field.
        this.shiftButton.setTag(null);
        this.deleteButton.setTag(null);
        // emailKeyboard occupies slot 0 as the root, and its tag is reset here before setRootTag
        // ties the binding to it.
        this.emailKeyboard.setTag(null);
        this.symbolButton.setTag(null);
        this.enterButton.setTag(null);
        this.emojiButton.setTag(null);
        this.languageButton.setTag(null);
        this.keyLowerT.setTag(null);
        this.keyLowerU.setTag(null);
        this.keyLowerV.setTag(null);
        this.keyLowerW.setTag(null);
        this.keyLowerX.setTag(null);
        this.keyLowerY.setTag(null);
        this.keyLowerZ.setTag(null);
        this.keyA.setTag(null);
        this.keyB.setTag(null);
        this.keyC.setTag(null);
        this.keyD.setTag(null);
        this.keyE.setTag(null);
        this.keyF.setTag(null);
        this.keyG.setTag(null);
        this.keyH.setTag(null);
        this.keyI.setTag(null);
        this.keyJ.setTag(null);
        this.keyK.setTag(null);
        this.keyL.setTag(null);
        this.keyM.setTag(null);
        this.keyN.setTag(null);
        this.keyO.setTag(null);
        this.keyP.setTag(null);
        this.keyQ.setTag(null);
        this.keyR.setTag(null);
        this.keyS.setTag(null);
        this.keyT.setTag(null);
        this.keyU.setTag(null);
        this.keyV.setTag(null);
        this.keyW.setTag(null);
        this.keyX.setTag(null);
        this.keyY.setTag(null);
        this.keyZ.setTag(null);
        this.keyAa.setTag(null);
        this.keyAb.setTag(null);
        this.closeButton.setTag(null);
        this.keyAd.setTag(null);
        this.keyAe.setTag(null);
        this.keyAf.setTag(null);
        this.keyAg.setTag(null);
        this.keyAh.setTag(null);
        this.keyAi.setTag(null);
        this.searchButton.setTag(null);
        this.keyAk.setTag(null);
        this.keyAl.setTag(null);
        this.keyAm.setTag(null);
        this.keyAn.setTag(null);
        this.keyAo.setTag(null);
        this.dismissButton.setTag(null);
        this.keyAq.setTag(null);
        this.keyAr.setTag(null);
        this.keyAs.setTag(null);
        this.keyAt.setTag(null);
        this.keyAu.setTag(null);
        this.keyAv.setTag(null);
        this.keyAw.setTag(null);
        this.keyAx.setTag(null);
        this.keyAy.setTag(null);
        this.keyAz.setTag(null);
        this.hideButton.setTag(null);
        this.keyAB.setTag(null);
        this.keyAC.setTag(null);
        this.keyAD.setTag(null);
        this.keyAE.setTag(null);
        this.keyAF.setTag(null);
        this.clearButton.setTag(null);
        this.keyAH.setTag(null);
        this.keyAI.setTag(null);
        this.keyAJ.setTag(null);
        this.keyAK.setTag(null);
        // Final tag reset of 78, covering slots 0 to 77; the ten id-mapped containers are skipped.
        this.keyAL.setTag(null);
        // Ties this binding to the root view, letting DataBindingUtil.getBinding return it for
        // that view.
        setRootTag(root);
        // Leaves the word at 0x2 with a rebind pending, so the listener block runs on the first
        // pass even without a setEditText call.
        invalidateAll();
    }

    /**
     * Requests a complete rebind by setting the word to exactly 0x2 and scheduling
     * executeBindings. A pending 0x1 is overwritten, which changes nothing since executeBindings
     * tests the mask 0x3 covering both bits.
     */
    @Override
    public void invalidateAll() {
        // After construction, mDirtyFlags in this class is touched only while holding this
        // instance's lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Runs after the lock is released; requestRebind queues executeBindings instead of calling
        // it directly.
        requestRebind();
    }

    /**
     * True from the moment any bit is raised by setEditText or invalidateAll until executeBindings
     * zeroes the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. BR.editText is the only id handled, and its cast fails with
     * ClassCastException for any other type; an unknown id returns false with no effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.editText == variableId) {
            setEditText((com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Saves the click target in the inherited emailInput field. Passing null is allowed, and the
     * next pass then clears the listener on every key.
     */
    public void setEditText(@Nullable com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints EditText) {
        this.emailInput = EditText;
        synchronized(this) {
            // Raises bit 0x1 for editText while OR keeps any pending 0x2; for example, 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Fires a property-change event for editText to observers of this binding.
        notifyPropertyChanged(BR.editText);
        // Queues executeBindings. That method reads emailInput only when it runs, so the last
        // value set before then is the one bound.
        super.requestRebind();
    }

    /**
     * Takes the pending bits, and if bit 0x1 or 0x2 is among them, creates or retargets the
     * listener for the current emailInput and assigns it to the 77 key and action views. For
     * example, 0x3 & 0x3 = 3 runs both blocks, while a word of 0 runs neither.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the word under one lock means a setEditText made during the listener
        // assignments sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass gets a listener for the same edit text.
        com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints EditText = emailInput;
        // Remains null if emailInput is null, and that null is then handed to every
        // setOnClickListener, clearing click handling.
        com.dalratro.fainbox.home.binding.EmailKeyboardBindingImpl.EditTextClickListener EditTextOnKeyClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers bit 0x1 for editText and bit 0x2 from invalidateAll, and either one
        // triggers a rebuild.
        if ((dirtyFlags & 0x3L) != 0) {



                // No edit text means no forwarding target, so the listener stays null.
                if (EditText != null) {
                    // read com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints.onKeyClick(android.view.View)
                    EditTextOnKeyClickAndroidViewViewOnClickListener = mOnClickListener;
                    // Built only the first time it is needed and kept in mOnClickListener for
                    // reuse.
                    if (EditTextOnKeyClickAndroidViewViewOnClickListener == null) {
                        EditTextOnKeyClickAndroidViewViewOnClickListener = new com.dalratro.fainbox.home.binding.EmailKeyboardBindingImpl.EditTextClickListener();
                        mOnClickListener = EditTextOnKeyClickAndroidViewViewOnClickListener;
                    }
                    // Points the shared listener at this edit text and returns it. Views already
                    // holding the object forward to the new target immediately.
                    EditTextOnKeyClickAndroidViewViewOnClickListener = EditTextOnKeyClickAndroidViewViewOnClickListener.withEditText(EditText);
                }
        }
        // Uses the same mask as the block above, so the listener is never built without also being
        // assigned.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same instance, or null, goes to all 77 views here; the root and the ten
            // id-mapped containers are not given one.
            this.shiftButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.symbolButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.enterButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.emojiButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.languageButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyLowerT.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyLowerU.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyLowerV.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyLowerW.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyLowerX.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyLowerY.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyLowerZ.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyA.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyB.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyC.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyD.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyE.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyF.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyG.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyH.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyI.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyJ.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyK.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyL.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyM.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyN.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyO.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyP.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyQ.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyR.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyS.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyT.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyU.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyV.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyW.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyX.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyY.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyZ.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAa.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAb.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAd.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAe.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAf.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAg.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAh.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAi.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAk.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAl.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAm.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAn.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAo.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.dismissButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAq.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAr.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAs.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAt.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAu.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAv.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAw.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAx.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAy.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAz.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.hideButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAB.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAC.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAD.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAE.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAF.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAH.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAI.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAJ.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            this.keyAK.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
            // Final assignment of the 77. A key added to the layout must be listed here as well,
            // or this binding gives it no click listener.
            this.keyAL.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * No observable fields were registered, so no field change ever arrives, and returning false
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editText
        flag 1 (0x2L): null
    flag mapping end*/
    public static class EditTextClickListener implements android.view.View.OnClickListener{
        /**
         * Current forwarding target, replaced by withEditText and dereferenced on every click.
         */
        private com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints value;
        /**
         * Stores the new target and returns this listener, or null when the argument is null. The
         * field is written in both cases.
         */
        public EditTextClickListener withEditText(com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The clicked view is passed through, so onKeyClick gets the specific key or button that
         * fired.
         */
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here while the listener is installed, because executeBindings
            // calls withEditText only with a non-null edit text.
            this.value.onKeyClick(arg0);
        }
    }
}
