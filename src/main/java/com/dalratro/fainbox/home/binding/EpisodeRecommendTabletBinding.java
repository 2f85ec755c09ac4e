/*
 * Turns the inflated episode layout into typed view references. The public constructor walks the
 * view tree once with mapBindings. The private one casts each array slot and passes twelve views
 * up to EpisodeBaseBinding, keeping only the root RelativeLayout here. After that the class tracks
 * a single dirty flag under the instance lock: invalidateAll raises it and asks for a rebind,
 * executeBindings lowers it without touching any view, and hasPendingBindings reports it.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;

/**
 * Binding for layout/activity_episode: its views are found by id, and the layout binds no
 * expressions.
 */
public class EpisodeRecommendTabletBinding extends EpisodeBaseBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.episode_bg, 1);
        viewsWithIds.put(R.id.episode_info_actor, 2);
        viewsWithIds.put(R.id.episode_info_country, 3);
        viewsWithIds.put(R.id.episode_info_description, 4);
        viewsWithIds.put(R.id.episode_info_image, 5);
        viewsWithIds.put(R.id.episode_info_name, 6);
        viewsWithIds.put(R.id.episode_info_rating, 7);
        viewsWithIds.put(R.id.episode_item_status, 8);
        viewsWithIds.put(R.id.episode_play, 9);
        viewsWithIds.put(R.id.episode_publishYear, 10);
        viewsWithIds.put(R.id.episode_recommend_list, 11);
        viewsWithIds.put(R.id.episode_totalEposide, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, which is non-zero, so the binding counts as pending from the moment it exists.
     */
    private long dirtyFlags = -1L;

    public EpisodeRecommendTabletBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve id slots 1 to 12 mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private EpisodeRecommendTabletBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view with that id has another type; a slot
        // whose id the layout lacks stays null and the cast passes it on.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (Button) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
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
