/*
 * Exposes the views of the episode recommend screen as final public fields.
 * EpisodeInfoTabletBinding casts them out of the array that mapBindings returns and hands them to
 * this constructor in the declared order.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for the episode recommend layout: the episode info views BaseEpisode fills and
 * the play button.
 */
public abstract class ActivityEpisodeRecommendBinding extends ViewDataBinding {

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
    @NonNull
    public final Button playButton;

    /**
     * Parameters arrive in the same order as the fields. Most share the types TextView and
     * ImageView, so a subclass that swaps two of them still compiles but binds each field to the
     * wrong view.
     */
    protected ActivityEpisodeRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView episodeInfoActor, TextView episodeInfoCountry, TextView episodeInfoDescription,
        ImageView episodeInfoImage, TextView episodeInfoName, ImageView episodeInfoRating,
        ImageView episodeItemStatus, TextView episodePublishYear, TextView episodeTotalEposide,
        Button playButton) {
        // super must run first to store the binding component and root. localFieldCount is the
        // number of observable fields the binding watches, and EpisodeInfoTabletBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.episodeInfoActor = episodeInfoActor;
        this.episodeInfoCountry = episodeInfoCountry;
        this.episodeInfoDescription = episodeInfoDescription;
        this.episodeInfoImage = episodeInfoImage;
        this.episodeInfoName = episodeInfoName;
        this.episodeInfoRating = episodeInfoRating;
        this.episodeItemStatus = episodeItemStatus;
        this.episodePublishYear = episodePublishYear;
        this.episodeTotalEposide = episodeTotalEposide;
        this.playButton = playButton;
    }
}
