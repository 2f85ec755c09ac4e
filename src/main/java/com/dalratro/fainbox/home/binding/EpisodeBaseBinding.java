/*
 * Holds the twelve views of the episode screen as final public fields, set once in the
 * constructor. The code that owns the binding fills the episode details, reaches episodePlay and
 * attaches an adapter to episodeRecommendList without any id lookups.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base binding for the episode layout: the episode info views BaseEpisode fills, the play button
 * and the list of recommended episodes.
 */
public abstract class EpisodeBaseBinding extends ViewDataBinding {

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
    /**
     * episodePlay is the only Button field.
     */
    @NonNull
    public final Button episodePlay;
    @NonNull
    public final TextView episodePublishYear;
    /**
     * A support RecyclerView. The binding sets neither an adapter nor a layout manager, so the
     * owner must supply both before any items appear.
     */
    @NonNull
    public final RecyclerView episodeRecommendList;
    @NonNull
    public final TextView episodeTotalEposide;

    /**
     * View parameters follow field order. With many TextViews and ImageViews among them, a swapped
     * argument compiles and silently wires the wrong view.
     */
    protected EpisodeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView episodeBg, TextView episodeInfoActor, TextView episodeInfoCountry,
        TextView episodeInfoDescription, ImageView episodeInfoImage, TextView episodeInfoName,
        ImageView episodeInfoRating, ImageView episodeItemStatus, Button episodePlay,
        TextView episodePublishYear, RecyclerView episodeRecommendList, TextView episodeTotalEposide) {
        // The base constructor stores the binding component, the root and the number of observed
        // fields first.
        super(bindingComponent, root, localFieldCount);
        this.episodeBg = episodeBg;
        this.episodeInfoActor = episodeInfoActor;
        this.episodeInfoCountry = episodeInfoCountry;
        this.episodeInfoDescription = episodeInfoDescription;
        this.episodeInfoImage = episodeInfoImage;
        this.episodeInfoName = episodeInfoName;
        this.episodeInfoRating = episodeInfoRating;
        this.episodeItemStatus = episodeItemStatus;
        this.episodePlay = episodePlay;
        this.episodePublishYear = episodePublishYear;
        this.episodeRecommendList = episodeRecommendList;
        this.episodeTotalEposide = episodeTotalEposide;
    }
}
