/*
 * Binds a layout with a ConstraintLayout root, an included base_actionbar and five id'd views,
 * whose only expression passes the activity into the action bar. Work is marked by setActivity
 * (bit 0x2), by a change reported from the action bar (bit 0x1) or by invalidateAll (bit 0x4).
 * Each pass resends the activity when needed and then runs the action bar's own pending bindings.
 * Invalidation and the lifecycle owner are also passed down to the included binding.
 */
package com.dalratro.fainbox.home.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.base.BaseUIActivity;
import com.dalratro.fainbox.home.ui.custom_view.MarqueeTextView;

public class MainActivityBindingImpl extends MainActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 0, the root, contains one include named base_actionbar. Its binding goes into slot 1
    // and is inflated from R.layout.base_actionbar, and 7 is the total slot count.
    sIncludes.setIncludes(0
        , new String[] {"base_actionbar"}
        , new int[] {1}
        , new int[] {R.layout.base_actionbar});
    sViewsWithIds = new SparseIntArray();
    // The other ids take slots 2 to 6, matching the indexes cast in the constructor.
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.marquee, 3);
    sViewsWithIds.put(R.id.img_network_status, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.screenSaverImage, 6);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mRootView;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, is reserved for the included action-bar binding.
    super(bindingComponent, root, 1
        // baseActionbar
        , (WeatherClockBinding) bindings[1]
        // background
        , (ImageView) bindings[2]
        // imgNetworkStatus
        , (ImageView) bindings[4]
        // marquee
        , (MarqueeTextView) bindings[3]
        // recyclerView
        , (RecyclerView) bindings[5]
        // screenSaverImage
        , (ImageView) bindings[6]
        );
    this.mRootView = (android.support.constraint.ConstraintLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then links the root to this binding.
    this.mRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the child too means a full refresh reaches the action bar's own expressions,
    // not just the activity it receives.
    baseActionbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      // Pending work in the action bar counts as pending here, because executeBindings runs it.
      if (baseActionbar.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.activity == variableId) {
          setActivity((BaseUIActivity) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable BaseUIActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the action bar observe LiveData under the same lifecycle as this
    // binding.
    baseActionbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBaseActionbar((WeatherClockBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseActionbar(WeatherClockBinding BaseActionbar, int fieldId) {
    // Marks 0x1, which executeBindings does not test; the bit only keeps hasPendingBindings true
    // until the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseUIActivity activity = mActivity;
    // 0x6 is the activity bit or the full-refresh bit. A change reported from the action bar alone
    // (0x1) does not resend the activity.
    if ((dirtyFlags & 0x6L) != 0) {
        this.baseActionbar.setActivity(activity);
    }
    // Runs after setActivity, so the action bar binds with the new activity in the same pass.
    executeBindingsOn(baseActionbar);
  }
}
