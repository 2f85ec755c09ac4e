/*
 * Declares the start-up check screen binding: one LinearLayout field plus two protected variables,
 * a CheckViewModel and a CheckActivity, which a subclass such as CheckRetryBinding stores through
 * the abstract setters.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.dalratro.fainbox.home.ui.check.CheckActivity;
import com.dalratro.fainbox.home.ui.check.CheckViewModel;

/**
 * Base binding for the start-up check layout. container holds the retry and settings buttons,
 * shown when a check fails.
 */
public abstract class CheckActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * Both start null. They are protected so that subclass setters can write them, and no getter
     * is declared here.
     */
    protected CheckViewModel mViewModel;
    protected CheckActivity mActivity;

    protected CheckActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable CheckViewModel viewModel);

    public abstract void setActivity(@Nullable CheckActivity activity);
}
