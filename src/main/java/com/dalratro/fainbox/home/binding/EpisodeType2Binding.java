/*
 * Ties a view tree inflated from an episode layout to the ActivityEpisodeType2Binding base class.
 * The constructor has mapBindings fill a fourteen-slot array, with slot 0 for the root and slots 1
 * to 13 for the id'd views, and passes those views to the superclass. It then schedules a first
 * rebind. No variables or observed fields are declared, so setVariable stores nothing,
 * onFieldChange reacts to nothing and executeBindings only clears the dirty flags.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.R;

public class EpisodeType2Binding extends com.dalratro.fainbox.home.binding.ActivityEpisodeType2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is left for the root,
     * which is why mapBindings is asked for 14 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.episode_bg, 1);
        sViewsWithIds.put(R.id.episode_actionbar_type1, 2);
        sViewsWithIds.put(R.id.clock, 3);
        sViewsWithIds.put(R.id.episode_info_image, 4);
        sViewsWithIds.put(R.id.episode_item_status, 5);
        sViewsWithIds.put(R.id.episode_info_name, 6);
        sViewsWithIds.put(R.id.episode_info_rating, 7);
        sViewsWithIds.put(R.id.episode_info_country, 8);
        sViewsWithIds.put(R.id.episode_totalEposide, 9);
        sViewsWithIds.put(R.id.episode_publishYear, 10);
        sViewsWithIds.put(R.id.episode_info_actor, 11);
        sViewsWithIds.put(R.id.episode_info_description, 12);
        sViewsWithIds.put(R.id.episodelistview, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mRoot;

    public EpisodeType2Binding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EpisodeType2Binding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; each view is then cast from its slot, and
        // a view whose class differs from the cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.dalratro.fainbox.home.ui.custom_view.ClockView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.dalratro.fainbox.home.ui.custom_view.Type2EpisodeListView) bindings[13]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-rebind bit 0x1 remains, replacing the
                // all-ones starting value.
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
          // Accepts any id and returns true without storing the value.
          boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered, so no change can reach this method
        // with work to do.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock; no view is written afterwards, so a pass only
        // empties the state that hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // 0x1 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
