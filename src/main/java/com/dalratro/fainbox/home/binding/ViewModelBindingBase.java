/*
 * Holds the seventeen views of the type 3 episode screen as public final fields, each set once
 * from the constructor argument of the same name. It also keeps the EpisodeType3ViewModel slot
 * that a subclass fills through setViewModel. Unlike the purchase history, SMS PIN code and VOD
 * bases, this class has no getter, so only code in this package or a subclass can read the model.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.ui.custom_view.ClockView;
import com.dalratro.fainbox.home.ui.vod.EpisodeType3ViewModel;

/**
 * Base binding for the type 3 episode layout: the episode info views BaseEpisode fills, the topic
 * video list and its page indicator.
 */
public abstract class ViewModelBindingBase extends ViewDataBinding {

    @NonNull
    public final ClockView clock;
    @NonNull
    public final View divider;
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
    public final LinearLayout episodeInfoImageContent;
    @NonNull
    public final TextView episodeInfoName;
    @NonNull
    public final ImageView episodeInfoRating;
    @NonNull
    public final ImageView episodeItemStatus;
    @NonNull
    public final TextView episodePublishYear;
    @NonNull
    public final RecyclerView episodeTopicVodList;
    @NonNull
    public final TextView episodeTotalEposide;
    @NonNull
    public final LinearLayout llActionbar;
    @NonNull
    public final TextView pageIndicator;

    /**
     * Protected so a subclass's setViewModel can store the model here. With no getter, outside
     * code cannot read it back from the binding.
     */
    protected EpisodeType3ViewModel viewModel;

    /**
     * Arguments are positional. Several share a type: six TextViews, four ImageViews and two
     * LinearLayouts. A swapped pair still compiles but puts the wrong view in a field, so a new
     * view must be added in the same position here, in the field list and in the subclass call.
     */
    protected ViewModelBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ClockView clock, View divider, RelativeLayout episodeActionbarType1, ImageView episodeBg,
        TextView episodeInfoActor, TextView episodeInfoCountry, TextView episodeInfoDescription,
        ImageView episodeInfoImage, LinearLayout episodeInfoImageContent, TextView episodeInfoName,
        ImageView episodeInfoRating, ImageView episodeItemStatus, TextView episodePublishYear,
        RecyclerView episodeTopicVodList, TextView episodeTotalEposide, LinearLayout llActionbar,
        TextView pageIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.clock = clock;
        this.divider = divider;
        this.episodeActionbarType1 = episodeActionbarType1;
        this.episodeBg = episodeBg;
        this.episodeInfoActor = episodeInfoActor;
        this.episodeInfoCountry = episodeInfoCountry;
        this.episodeInfoDescription = episodeInfoDescription;
        this.episodeInfoImage = episodeInfoImage;
        this.episodeInfoImageContent = episodeInfoImageContent;
        this.episodeInfoName = episodeInfoName;
        this.episodeInfoRating = episodeInfoRating;
        this.episodeItemStatus = episodeItemStatus;
        this.episodePublishYear = episodePublishYear;
        this.episodeTopicVodList = episodeTopicVodList;
        this.episodeTotalEposide = episodeTotalEposide;
        this.llActionbar = llActionbar;
        this.pageIndicator = pageIndicator;
    }

    /**
     * The subclass decides what a new model changes on screen; this class only declares the slot.
     */
    public abstract void setViewModel(@Nullable EpisodeType3ViewModel viewModel);
}
