/*
 * Connects the episode recommend layout to ActivityEpisodeRecommendBinding. mapBindings fills an
 * 11-entry array with the root at slot 0 and the ten id-listed views at slots 1 to 10, and the
 * private constructor casts them into the base fields. invalidateAll sets the single dirty bit and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

/**
 * Binding for layout/activity_episode_recommend: its views are found by id, and the layout binds no
 * expressions.
 */
public class EpisodeInfoTabletBinding extends ActivityEpisodeRecommendBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Slots follow the order of the base constructor's parameters, from episode_info_actor at 1 to
     * play_button at 10. A view added to the layout needs an entry here, a larger array size and a
     * matching cast.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.episode_info_actor, 1);
        viewsWithIds.put(R.id.episode_info_country, 2);
        viewsWithIds.put(R.id.episode_info_description, 3);
        viewsWithIds.put(R.id.episode_info_image, 4);
        viewsWithIds.put(R.id.episode_info_name, 5);
        viewsWithIds.put(R.id.episode_info_rating, 6);
        viewsWithIds.put(R.id.episode_item_status, 7);
        viewsWithIds.put(R.id.episode_publishYear, 8);
        viewsWithIds.put(R.id.episode_totalEposide, 9);
        viewsWithIds.put(R.id.play_button, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public EpisodeInfoTabletBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private EpisodeInfoTabletBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout: episode_info_image, episode_info_rating and
        // episode_item_status are read as ImageViews, play_button as a Button and the rest as
        // TextViews.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (Button) bindings[10]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, because the constructor passes 0 as the field count, so
     * there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
