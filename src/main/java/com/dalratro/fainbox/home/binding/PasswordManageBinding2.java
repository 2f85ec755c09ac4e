/*
 * Binds a password-management layout to a PasswordManageActivity, driving a single TextView,
 * mLeftKeyView, from the activity's error-message LiveData. setActivity and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-registers the observer in slot 0, and chooses the colour, left icon and text according to
 * whether the message is empty. The other views are only looked up and handed to the superclass;
 * nothing here writes to them.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.member.PasswordManageActivity;

public class PasswordManageBinding2 extends PasswordManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are layout ids and values are slots in the bindings array; slots 2 to 14 are found
        // by id, while slots 0 and 1 are the root and mLeftKeyView.
        sViewsWithIds.put(2131296552, 2);
        sViewsWithIds.put(R.id.left_view_bg, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131296551, 5);
        sViewsWithIds.put(2131296697, 6);
        sViewsWithIds.put(R.id.old_password, 7);
        sViewsWithIds.put(R.id.new_password, 8);
        sViewsWithIds.put(R.id.confirm_password, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
        sViewsWithIds.put(R.id.ll_btn_vip, 11);
        sViewsWithIds.put(R.id.btn_vip_confirm, 12);
        sViewsWithIds.put(R.id.btn_reset_vip, 13);
        sViewsWithIds.put(R.id.forget_password, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * The only view this class writes to; it is held here because the superclass constructor does
     * not receive slot 1.
     */
    @NonNull
    private final TextView mLeftKeyView;
    // set mDirtyFlags to be ~0L = 0xffffffffffffffffL; this is 64 bit -1 , so all bits are set.
    // dirty bits: 0x1 error message live data, 0x2 activity variable, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PasswordManageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 to 14; sIncludes is null, so no included
        // layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PasswordManageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the error-message LiveData.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[12]
                , (com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText) bindings[8]
                , (com.dalratro.fainbox.home.ui.custom_view.KeyboardEditText) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 1 is kept here rather than passed up, and its tag is cleared like the root's;
        // setRootTag then tags root with this binding.
        this.mLeftKeyView = (android.widget.TextView) bindings[1];
        this.mLeftKeyView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x4 and schedules the first pass, so
        // mLeftKeyView is styled even before an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending bits, but 0x4 alone passes the 0x7 check, so no update is
            // lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each setter
            // call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and stores nothing. A
        // non-null value of the wrong type throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((com.dalratro.fainbox.home.ui.member.PasswordManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable PasswordManageActivity Activity) {
        // A null activity is allowed; the next pass then unregisters slot 0 and treats the message
        // as null.
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id 1 as setVariable, so observers of that property are notified.
        notifyPropertyChanged(BR.activity);
        // requestRebind defers the work, so several changes in a row are merged into one later
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(android.arch.lifecycle.MutableLiveData<String> MessageLiveData, int fieldId) {
        switch (fieldId) {
            // A LiveData change reports field id 0; bit 0x1 is set and true is returned so the
            // base class schedules a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass set fresh bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalratro.fainbox.home.ui.member.PasswordManageActivity Activity = activity;
        android.graphics.drawable.Drawable viewMLeftKeyViewAndroidDrawableErrorIconLeftKeyDrawable = null;
        java.lang.String mErrorMessageValue = null;
        int viewMErrorMessageTxtYellowViewMErrorMessageTxtWhitecom = 0;
        java.lang.String mErrorMessageValue2 = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> MessageLiveData = null;

        // Every bit in use (0x1, 0x2, 0x4) falls under 0x7, so each pass recomputes all three
        // outputs from the current activity.
        if ((dirtyFlags & 0x7L) != 0) {



                // read activityErrorMessage
                MessageLiveData = null;
                if (Activity != null) {
                    // read Activity.getErrorMessage()
                    MessageLiveData = Activity.getErrorMessage();
                }
                // Moves the slot-0 observer to the LiveData the current activity returns; null
                // leaves nothing observed.
                updateLiveDataRegistration(0, MessageLiveData);


                // A null LiveData leaves the message null, which then takes the same path as a
                // null value.
                if (MessageLiveData != null) {
                    // read Activity.getErrorMessage().getValue()
                    mErrorMessageValue = MessageLiveData.getValue();
                }


                // read mErrorMessageValue != null
                boolean mErrorMessageValueJavaLangObjectNull = (mErrorMessageValue) != (null);
                // read mErrorMessageValue.equals("")
                boolean mErrorMessageValueEqualsAnd = false;
                if (mErrorMessageValueJavaLangObjectNull) {
                    // read mErrorMessageValue.equals("")
                    mErrorMessageValueEqualsAnd = mErrorMessageValue.equals("");
                }
                // read !mErrorMessageValue.equals(""), true for a null message
                boolean mErrorMessageValueJavaLangObjectNullMErrorMessageValueEqualsNot = !mErrorMessageValueEqualsAnd;
            if((dirtyFlags & 0x7L) != 0) {
                if(mErrorMessageValueJavaLangObjectNullMErrorMessageValueEqualsNot) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read !mErrorMessageValue.equals("") ? @color/yellow_fed501 : @android:color/white
                viewMErrorMessageTxtYellowViewMErrorMessageTxtWhitecom = ViewDataBinding.getColorFromResource(mLeftKeyView, mErrorMessageValueJavaLangObjectNullMErrorMessageValueEqualsNot ? R.color.yellow_fed501 : android.R.color.white);
                // read !mErrorMessageValue.equals("") ? @drawable/error_icon : @drawable/hint_icon
                viewMLeftKeyViewAndroidDrawableErrorIconLeftKeyDrawable = getDrawableFromResource(mLeftKeyView, mErrorMessageValueJavaLangObjectNullMErrorMessageValueEqualsNot ? R.drawable.error_icon : R.drawable.hint_icon);
                // read (!mErrorMessageValue.equals("")) ? mErrorMessageValue : @string/txt_left_key_delete
                mErrorMessageValue2 = mErrorMessageValueJavaLangObjectNullMErrorMessageValueEqualsNot ? mErrorMessageValue : mLeftKeyView.getResources().getString(R.string.txt_left_key_delete);
        }
        // Example: "Wrong code" gives yellow_fed501 text, error_icon on the left and the message
        // itself; "" gives white text, hint_icon and txt_left_key_delete. A null message or a null
        // activity counts as not empty, so it gets yellow text, error_icon and null text.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.mLeftKeyView, viewMLeftKeyViewAndroidDrawableErrorIconLeftKeyDrawable);
            TextViewBindingAdapter.setText(this.mLeftKeyView, mErrorMessageValue2);
            this.mLeftKeyView.setTextColor(viewMErrorMessageTxtYellowViewMErrorMessageTxtWhitecom);
        }
    }
}
