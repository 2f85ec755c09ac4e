/*
 * Hands the views of a layout made of frame layouts, image and text views, a RecyclerView and a
 * SurfaceView to LivePlayerBinding so callers can reach them as fields. The public constructor
 * maps the root's view tree into a 17-slot array. The private constructor casts each slot into the
 * parent's constructor, clears the root's tag, stores this binding on the root and calls
 * invalidateAll to schedule a pass. That pass only reads and clears the dirty flags. A view model
 * passed through setVariable or setViewModel is stored without scheduling anything, so binding
 * never writes to a view here.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerViewModel;

public class LivePlayerMallBinding extends LivePlayerBinding  {

    // Variables
    private long mDirtyFlags = -1L;

    // Static Variables
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings fills. Slot 0 is kept for the root,
     * so the ids take slots 1 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Static initializer
    static {
        sViewsWithIds.put(R.id.mall_fl, 1);
        sViewsWithIds.put(R.id.iv_product_title, 2);
        sViewsWithIds.put(R.id.iv_product_bg, 3);
        sViewsWithIds.put(R.id.user_point, 4);
        sViewsWithIds.put(R.id.llmall_product_detail, 5);
        sViewsWithIds.put(R.id.iv_product_detail, 6);
        sViewsWithIds.put(R.id.tv_product_detail_title, 7);
        sViewsWithIds.put(R.id.tv_product_detail_msg, 8);
        sViewsWithIds.put(R.id.tv_product_detail_sellingPrice, 9);
        sViewsWithIds.put(R.id.tv_product_detail_maxPointDiscount, 10);
        sViewsWithIds.put(R.id.tv_product_detail_point_discount_price, 11);
        sViewsWithIds.put(R.id.mall_list_in_player, 12);
        sViewsWithIds.put(R.id.main_container, 13);
        sViewsWithIds.put(R.id.fragment_container, 14);
        sViewsWithIds.put(R.id.player_textureview, 15);
        sViewsWithIds.put(R.id.yfragment_container, 16);
    }


    public LivePlayerMallBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // 17 is slot 0 for the root plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LivePlayerMallBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with LivePlayerBinding's constructor parameters, in the same
        // order. The leading 0 means no observable field is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (RecyclerView) bindings[12]
                , (SurfaceView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[16]
        );
        // Clears the tag on the view held in rootLayout so it no longer carries its mapping
        // marker. setRootTag then stores this binding on root so it can be looked up from the
        // view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets. hasPendingBindings reports true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this binding.
        if (BR.viewModel == variableId) {
            setViewModel((LivePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LivePlayerViewModel viewModel) {
        // Only stores the model in the inherited field. No dirty bit is set and no rebind is
        // requested.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are taken and reset under the lock, but no view is updated from them.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so there is never a change to react to.
        return false;
    }


}
