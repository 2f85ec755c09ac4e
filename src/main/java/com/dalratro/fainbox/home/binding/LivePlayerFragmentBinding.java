/*
 * Attaches the live-player layout's views to fields of LivePlayerBinding without evaluating any
 * expressions. The constructor maps seventeen slots and hands each view to the superclass, while
 * the view model is only stored. No observable is registered and executeBindings only clears the
 * dirty bits. As a result, setting the view model or invalidating the binding changes no view on
 * screen.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.livepalyer.LivePlayerViewModel;

public class LivePlayerFragmentBinding extends LivePlayerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id gets a fixed slot from 1 to 16. Slot 0 is the root container, which is why
    // mapBindings is asked for 17 slots.
    sViewsWithIds = new android.util.SparseIntArray();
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

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2, the only
   * bit this class ever sets.
   */
  private long mDirtyFlags = -1L;

  public LivePlayerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private LivePlayerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 local fields means nothing is observed, which matches the empty onFieldChange
    // below.
    super(bindingComponent, root, 0
        // fragmentContainer
        , (android.widget.FrameLayout) bindings[14]
        // ivProductBg
        , (android.widget.ImageView) bindings[3]
        // ivProductDetail
        , (android.widget.ImageView) bindings[6]
        // ivProductTitle
        , (android.widget.ImageView) bindings[2]
        // llmallProductDetail
        , (android.widget.LinearLayout) bindings[5]
        // mainContainer
        , (android.widget.FrameLayout) bindings[13]
        // mallContainer
        , (android.widget.FrameLayout) bindings[0]
        // mallFl
        , (android.widget.FrameLayout) bindings[1]
        // mallListInPlayer
        , (android.support.v7.widget.RecyclerView) bindings[12]
        // playerTextureview
        , (android.view.SurfaceView) bindings[15]
        // tvProductDetailMaxPointDiscount
        , (android.widget.TextView) bindings[10]
        // tvProductDetailMsg
        , (android.widget.TextView) bindings[8]
        // tvProductDetailPointDiscountPrice
        , (android.widget.TextView) bindings[11]
        // tvProductDetailSellingPrice
        , (android.widget.TextView) bindings[9]
        // tvProductDetailTitle
        , (android.widget.TextView) bindings[7]
        // userPoint
        , (android.widget.TextView) bindings[4]
        // yfragmentContainer
        , (android.widget.FrameLayout) bindings[16]
        );
    // rootLayout is the root here, so its binding tag is cleared like the others.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bit only makes hasPendingBindings report true until the next pass clears it; no view
        // depends on it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
    // Only the viewModel id is accepted; any other id returns false.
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
    // Only stores the model. No dirty bit, property notification or rebind follows, so nothing in
    // this binding reacts to the change.
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bits is the whole pass; afterwards hasPendingBindings returns false.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every field change is reported as unhandled and no rebind is
    // requested.
    switch (localFieldId) {
    }
    return false;
  }
}
