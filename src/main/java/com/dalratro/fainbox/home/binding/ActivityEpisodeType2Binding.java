/*
 * Gathers the views of the type 2 episode screen, including the custom ClockView and
 * Type2EpisodeListView, as final public fields set once in the constructor. Code that owns an
 * instance fills or reads these views directly instead of looking them up by id.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.ClockView;
import com.dalratro.fainbox.home.ui.custom_view.Type2EpisodeListView;

/**
 * Base binding for the type 2 episode layout: the episode info views BaseEpisode fills and the
 * episode list.
 */
public abstract class ActivityEpisodeType2Binding extends ViewDataBinding {

    /**
     * A custom view from the app's custom_view package; the binding holds the reference and does
     * nothing else with it.
     */
    @NonNull
    public final ClockView clock;
    @NonNull
    public final RelativeLayout episodeActionbarType1;
    @NonNull
    public final ImageView episodeBg;
    @NonNull
    public final TextView episodeInfoActor;
    @NonNull
    public final TextView episodeInfoCountry;
    @NonNull
    public final TextView episodeInfoDescription;
    @NonNull
    public final ImageView episodeInfoImage;
    @NonNull
    public final TextView episodeInfoName;
    @NonNull
    public final ImageView episodeInfoRating;
    @NonNull
    public final ImageView episodeItemStatus;
    @NonNull
    public final TextView episodePublishYear;
    @NonNull
    public final TextView episodeTotalEposide;
    /**
     * Typed as Type2EpisodeListView, so a caller reaches that class's own methods without a cast.
     */
    @NonNull
    public final Type2EpisodeListView episodeList;

    /**
     * The thirteen view parameters follow field order. Several share the types TextView and
     * ImageView, so a caller that swaps two of them still compiles but wires the wrong views.
     */
    protected ActivityEpisodeType2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ClockView clock, RelativeLayout episodeActionbarType1, ImageView episodeBg,
        TextView episodeInfoActor, TextView episodeInfoCountry, TextView episodeInfoDescription,
        ImageView episodeInfoImage, TextView episodeInfoName, ImageView episodeInfoRating,
        ImageView episodeItemStatus, TextView episodePublishYear, TextView episodeTotalEposide,
        Type2EpisodeListView episodeList) {
        // The base constructor runs first and records the component, the root view and the count
        // of observed fields before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.clock = clock;
        this.episodeActionbarType1 = episodeActionbarType1;
        this.episodeBg = episodeBg;
        this.episodeInfoActor = episodeInfoActor;
        this.episodeInfoCountry = episodeInfoCountry;
        this.episodeInfoDescription = episodeInfoDescription;
        this.episodeInfoImage = episodeInfoImage;
        this.episodeInfoName = episodeInfoName;
        this.episodeInfoRating = episodeInfoRating;
        this.episodeItemStatus = episodeItemStatus;
        this.episodePublishYear = episodePublishYear;
        this.episodeTotalEposide = episodeTotalEposide;
        this.episodeList = episodeList;
    }
}
