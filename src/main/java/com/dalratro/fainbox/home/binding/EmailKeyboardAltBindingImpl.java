/*
 * Binds an 88-view on-screen keyboard layout to one EditTextWithTwoHints variable, so that each
 * key or action button forwards its clicks to that view's onKeyClick. The constructor finds the
 * views with mapBindings, clears their binding tags and schedules a first pass. setEditText stores
 * the variable, sets dirty bit 0x1 and schedules another pass. executeBindings takes and clears
 * the dirty word under the instance lock. When bit 0x1 or 0x2 was set, it installs one shared
 * EditTextClickListener on the 77 tagged child views, or null when the variable is null.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints;
import com.dalratro.fainbox.home.ui.custom_view.EmailKeyboardConstraintLayout;

/**
 * Extends EmailKeyboardBinding, whose fields receive the cast views and the emailInput variable;
 * this subclass adds the dirty-flag handling and the listener wiring.
 */
public class EmailKeyboardAltBindingImpl extends EmailKeyboardBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and resolves every view from
     * this layout alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of untagged views to their slots in the bindings array. Only these ten
     * container layouts are found by id, and they get neither a tag reset nor a click listener.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 78 to 82 hold eng_keyboard and its four rows. The parent constructor casts 78 and
        // 82 to ConstraintLayout and 79 to 81 to LinearLayout.
        sViewsWithIds.put(R.id.eng_keyboard, 78);
        sViewsWithIds.put(R.id.eng_row_1, 79);
        sViewsWithIds.put(R.id.eng_row_2, 80);
        sViewsWithIds.put(R.id.eng_row_3, 81);
        sViewsWithIds.put(R.id.eng_row_4, 82);
        // Slots 83 to 87 repeat that shape for number_keyboard: 83 and 87 are ConstraintLayouts
        // and 84 to 86 are LinearLayouts.
        sViewsWithIds.put(R.id.number_keyboard, 83);
        sViewsWithIds.put(R.id.row_1, 84);
        sViewsWithIds.put(R.id.row_2, 85);
        sViewsWithIds.put(R.id.row_3, 86);
        sViewsWithIds.put(R.id.row_4, 87);
    }
    /**
     * Single listener reused across rebinds. It is created on the first pass that has a non-null
     * variable and afterwards only retargeted through withEditText, so all 77 buttons share one
     * object.
     */
    private com.dalratro.fainbox.home.binding.EmailKeyboardAltBindingImpl.EditTextClickListener mOnClickListener;

    /**
     * Public entry point: builds the bindings array for root, then delegates to the private
     * constructor.
     */
    public EmailKeyboardAltBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 88 is the array length. Slots 0 to 77 are found through binding tags on the root and its
        // keys, and slots 78 to 87 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array. The casts in the super call must follow the parameter
     * order of EmailKeyboardBinding's constructor: a slot swapped between types throws
     * ClassCastException, and one swapped within a type binds the wrong field.
     */
    private EmailKeyboardAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[77]
            , (EmailKeyboardConstraintLayout) bindings[0]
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
        // Each tagged view carried a binding tag so mapBindings could find it. Once the array is
        // built, these calls set every such tag back to null.
        this.shiftButton.setTag(null);
        this.deleteButton.setTag(null);
        // emailKeyboard is slot 0, the root. Its tag is cleared like the others before setRootTag
        // links the binding to it.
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
        // Last of 78 tag resets, one for each of slots 0 to 77. None are done for the ten
        // id-mapped containers.
        this.keyAL.setTag(null);
        // Links this binding to the root view, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings runs its listener block
        // even if setEditText is never called.
        invalidateAll();
    }

    /**
     * Forces a full rebind by assigning 0x2, the bit with no variable of its own, and scheduling
     * executeBindings. Assigning rather than ORing drops a pending 0x1, which does no harm because
     * executeBindings tests both bits together with the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        // Every later read and write of mDirtyFlags in this class happens under this instance's
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setEditText or invalidateAll call
     * until the next executeBindings clears the word.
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
     * Setter keyed by BR ids. Only BR.editText is recognised, and the cast throws
     * ClassCastException for an object that is not an EditTextWithTwoHints. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.editText == variableId) {
            setEditText((EditTextWithTwoHints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the target of all key clicks in the inherited emailInput field. A null argument is
     * accepted, and the next pass then removes every key's listener.
     */
    public void setEditText(@Nullable EditTextWithTwoHints EditText) {
        this.emailInput = EditText;
        synchronized(this) {
            // Bit 0x1 marks editText as changed, and OR keeps a pending 0x2. Right after
            // construction the word is 0x2, so this makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that editText changed.
        notifyPropertyChanged(BR.editText);
        // Schedules executeBindings. Because that method reads emailInput only when it runs,
        // several calls made before then resolve to the last value.
        super.requestRebind();
    }

    /**
     * Applies pending changes. It snapshots and clears the dirty word, then, if bit 0x1 or 0x2 was
     * set, builds the listener for the current emailInput and installs it on the 77 key and action
     * views. For example, a word of 0x2 gives 0x2 & 0x3 = 2, so listeners are installed, while a
     * word of 0 skips both blocks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means a setEditText arriving while listeners are
        // being set raises a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the snapshot, so this whole pass works with one variable value.
        EditTextWithTwoHints EditText = emailInput;
        // Stays null when emailInput is null, and null is then passed to every setOnClickListener
        // below, removing click handling from all keys.
        EditTextClickListener EditTextOnKeyClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 combines bit 0x1 (editText changed) and bit 0x2 (invalidateAll), so either
        // one rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no edit text there is nothing to forward clicks to, so the listener is left
                // null.
                if (EditText != null) {
                    // read com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints.onKeyClick(android.view.View)
                    EditTextOnKeyClickAndroidViewViewOnClickListener = mOnClickListener;
                    // Created lazily on first need and cached in mOnClickListener, so later
                    // rebinds reuse the same object.
                    if (EditTextOnKeyClickAndroidViewViewOnClickListener == null) {
                        EditTextOnKeyClickAndroidViewViewOnClickListener = new EditTextClickListener();
                        mOnClickListener = EditTextOnKeyClickAndroidViewViewOnClickListener;
                    }
                    // withEditText retargets the cached listener and returns it. Because the
                    // object is shared, views already holding it forward to the new edit text at
                    // once.
                    EditTextOnKeyClickAndroidViewViewOnClickListener = EditTextOnKeyClickAndroidViewViewOnClickListener.withEditText(EditText);
                }
        }
        // Same test as the block above, so building the listener and assigning it to the views
        // always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of the 77 views from here on gets the same listener instance, or null. The root
            // and the ten id-mapped containers get none.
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
            // Last of the 77 assignments. A key view added to the layout needs its own line here,
            // or it gets no click listener from this binding.
            this.keyAL.setOnClickListener(EditTextOnKeyClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a field change
     * to react to, and false means no rebind is requested.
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
         * Edit text that clicks are forwarded to. It is written by withEditText and read on every
         * click.
         */
        private EditTextWithTwoHints value;
        /**
         * Retargets this listener and returns it, so one call both updates and yields the object
         * to install.
         */
        public EditTextClickListener withEditText(EditTextWithTwoHints value) {
            this.value = value;
            // A null argument returns null so the caller installs no listener, but the field is
            // still overwritten with null.
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view on, so onKeyClick receives the exact key or button that was
         * pressed.
         */
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, since executeBindings calls
            // withEditText only with a non-null edit text.
            this.value.onKeyClick(arg0);
        }
    }
}
