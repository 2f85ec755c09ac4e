/*
 * Finds the seven views of the standby home layout by id in one mapBindings pass, hands them to
 * CarouselHomeBinding and keeps the root RelativeLayout for itself. Its rebind cycle is one
 * lock-guarded dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.CarouseImageWithIndicator;
import com.dalratro.fainbox.home.ui.custom_view.ClockView;

/**
 * Binding for layout/activity_service_detail_content: its views are found by id, and the layout
 * binds no expressions.
 */
public class HomeStandbyBinding extends CarouselHomeBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Gives each id its slot in the bindings array; slot 0 is the root, so the ids use 1 to 7 and
     * 8 is passed below as the array length.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.background_image, 1);
        viewsWithIds.put(R.id.clock, 2);
        viewsWithIds.put(R.id.container, 3);
        viewsWithIds.put(R.id.carousel, 4);
        viewsWithIds.put(R.id.desc, 5);
        viewsWithIds.put(R.id.recycler_view_list, 6);
        viewsWithIds.put(R.id.screenSaverImage, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public HomeStandbyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private HomeStandbyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order: the carousel
        // in slot 4 goes first and the background image in slot 1 goes sixth, so renumbering the
        // map means checking these casts too.
        super(bindingComponent, root, 0
            , (CarouseImageWithIndicator) bindings[4]
            , (ClockView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the instance lock with hasPendingBindings and executeBindings, so a thread that
        // reads the flag sees the latest write.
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
