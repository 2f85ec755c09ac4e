/*
 * Builds the data-binding view holder for the address form layout, a layout with no bound
 * expressions. The static id table gives each view id a slot. mapBindings fills an 11-slot array
 * with the root layout in slot 0. The private constructor casts each slot to its widget type and
 * passes the widgets to NameFormBinding in that class's parameter order. The dirty flag only
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it without
 * touching any view.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.R;

public class AddressFormBinding extends NameFormBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slots 1 to 10 go to the form's widgets and slot 0 is kept for the root layout, so the array
   * size passed to mapBindings must be at least one more than the largest slot.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.cell_phone, 3);
    sViewsWithIds.put(R.id.local_phone, 4);
    sViewsWithIds.put(R.id.spinner_city, 5);
    sViewsWithIds.put(R.id.spinner_district, 6);
    sViewsWithIds.put(R.id.postId, 7);
    sViewsWithIds.put(R.id.address, 8);
    sViewsWithIds.put(R.id.store, 9);
    sViewsWithIds.put(R.id.clear, 10);
  }
  
  // views
  private final RelativeLayout rootLayout;
  
  public AddressFormBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AddressFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed. The cast order must match the superclass parameters, not the
    // slot order: the address field in slot 8 comes first and the title in slot 1 comes last.
    super(bindingComponent, root, 0
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[8]
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[3]
        , (android.widget.Button) bindings[10]
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[4]
        , (com.dalratro.fainbox.home.ui.custom_view.EditTextWithTwoHints) bindings[2]
        , (android.widget.EditText) bindings[7]
        , (android.widget.Spinner) bindings[5]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever marked dirty here.
    return false;
  }
  
  @Override
  protected void executeBindings() {
    // no bound expressions; only the dirty flags are cleared
    synchronized(this) {
      long dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
