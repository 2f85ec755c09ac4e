/*
 * Binds an episode layout to an EpisodeType3ViewModel through three observed MutableLiveData
 * values: current page, paged videos and total page, in local slots 0, 1 and 2. A model change or
 * a LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, fetches and re-registers only the LiveData whose bits are set, and updates
 * the views. The page path writes a current/total text and shows each arrow only when that
 * direction exists; the video path hides the list container while the list is null.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.vod.EpisodeType3ViewModel;
import com.dalratro.fainbox.home.vo.VodDetail;

import java.util.ArrayList;

public class EpisodeType3Binding extends com.dalratro.fainbox.home.binding.ViewModelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id'd views occupy slots 5 to 20; slot 0 is the root and slots 1 to 4 are unlisted bound
     * views, giving the 21 slots requested from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.episode_bg, 5);
        sViewsWithIds.put(R.id.episode_actionbar_type1, 6);
        sViewsWithIds.put(R.id.clock, 7);
        sViewsWithIds.put(R.id.ll_actionbar, 8);
        sViewsWithIds.put(R.id.episode_info_image_content, 9);
        sViewsWithIds.put(R.id.episode_info_image, 10);
        sViewsWithIds.put(R.id.episode_item_status, 11);
        sViewsWithIds.put(R.id.episode_info_name, 12);
        sViewsWithIds.put(R.id.episode_info_rating, 13);
        sViewsWithIds.put(R.id.episode_info_country, 14);
        sViewsWithIds.put(R.id.episode_totalEposide, 15);
        sViewsWithIds.put(R.id.episode_publishYear, 16);
        sViewsWithIds.put(R.id.episode_info_actor, 17);
        sViewsWithIds.put(R.id.episode_info_description, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.episode_topic_vod_list, 20);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public EpisodeType3Binding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private EpisodeType3Binding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of LiveData slots this binding observes, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.dalratro.fainbox.home.ui.custom_view.ClockView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 3 is passed to the superclass as a text view, so mboundView3 takes slot 4.
        this.mboundView3 = (android.widget.ImageView) bindings[4];
        this.mboundView3.setTag(null);
        // pageIndicator is written in executeBindings, so its tag is cleared along with the other
        // bound views.
        this.pageIndicator.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views reflect the initial, possibly null, model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x10, which every mask in executeBindings
                // includes, forcing a refresh of all bound views.
                mDirtyFlags = 0x10L;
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
          // Only BR.viewModel is handled; a wrong type throws ClassCastException from the cast,
          // and null is accepted and stored.
          boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EpisodeType3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in both masks 0x1d and 0x1a, so swapping the model refreshes the arrows, the
     * text and the container; listeners are notified before the rebind is queued.
     */
    @Override
    public void setViewModel(@Nullable EpisodeType3ViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number is the one given to updateLiveDataRegistration; a true result makes the
        // base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentPage((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTopicVod((android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.dalratro.fainbox.home.vo.VodDetail.Videos>>) object, fieldId);
            case 2 :
                return onChangeTotalPage((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentPage(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelcurPage, int fieldId) {
        // Field id 0 is how a LiveData value change arrives; only it marks the current page dirty
        // with 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicVod(android.arch.lifecycle.MutableLiveData<java.util.ArrayList<com.dalratro.fainbox.home.vo.VodDetail.Videos>> ViewModeltopicVod, int fieldId) {
        // 0x2 is checked only by mask 0x1a, so a video update does not touch the arrows or the
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalPage(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModeltotalPage, int fieldId) {
        // 0x4 is in mask 0x1d, so a changed total re-evaluates the page text and both arrows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means bits set by a concurrent change
        // belong to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeType3ViewModel vm = viewModel;
        // Begins true and is only cleared below, ending true only with several pages and the
        // current page below the total.
        boolean showNextPage = true;
        Integer currentPage;
        int totalPageValue;
        String pageText;
        boolean hasSeveralPages;
        int topicVodVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Bits 0x1, 0x4, 0x8 and 0x10 lead here; the page LiveData are fetched again so that
            // the observers follow a replaced model, or are removed when the model is null.
            if ((dirtyFlags & 0x1dL) != 0) {
                android.arch.lifecycle.MutableLiveData<Integer> currentPageData;
                android.arch.lifecycle.MutableLiveData<Integer> totalPageData;
                if (vm != null) {
                    currentPageData = vm.getCurrentPage();
                    totalPageData = vm.getCurrentTotalPage();
                } else {
                    currentPageData = null;
                    totalPageData = null;
                }
                updateLiveDataRegistration(0, currentPageData);
                updateLiveDataRegistration(2, totalPageData);
                if (currentPageData != null) {
                    currentPage = currentPageData.getValue();
                } else {
                    currentPage = null;
                }
                Integer totalPage;
                if (totalPageData != null) {
                    totalPage = totalPageData.getValue();
                } else {
                    totalPage = null;
                }
                // A null value prints as null, so no model gives null/null; current 4 with total 4
                // gives 4/4.
                String pagePrefix = currentPage + "/";
                // A null total unboxes to 0, which the next check treats as one page.
                totalPageValue = ViewDataBinding.safeUnbox(totalPage);
                pageText = pagePrefix + totalPage;
                hasSeveralPages = totalPageValue > 1;
                if (hasSeveralPages) {
                    // These bits let the arrow checks below run; when they are not set, both
                    // arrows resolve to hidden.
                    dirtyFlags = dirtyFlags | 0x40L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x2000L;
                }
            } else {
                // Only a video-only change gets here, and these values are not written, because
                // the text and arrows use the same mask 0x1d.
                pageText = null;
                currentPage = null;
                hasSeveralPages = false;
                totalPageValue = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                android.arch.lifecycle.MutableLiveData<ArrayList<VodDetail.Videos>> topicVodData;
                if (vm != null) {
                    topicVodData = vm.getPagedVideos();
                } else {
                    topicVodData = null;
                }
                updateLiveDataRegistration(1, topicVodData);
                ArrayList<VodDetail.Videos> topicVideos = topicVodData != null ? topicVodData.getValue() : null;
                // An empty list is not null, so the container stays VISIBLE; only a missing list
                // makes it GONE.
                boolean noTopicVideos = topicVideos == null;
                if (noTopicVideos) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                topicVodVisibility = noTopicVideos ? View.GONE : View.VISIBLE;
            } else {
                topicVodVisibility = View.VISIBLE;
            }
        } else {
            pageText = null;
            currentPage = null;
            topicVodVisibility = View.VISIBLE;
            hasSeveralPages = false;
            totalPageValue = 0;
        }
        boolean showPreviousPage;
        // Neither arrow can be enabled unless this pass found more than one page.
        if ((dirtyFlags & 0x4040L) != 0) {
            int currentPageValue = ViewDataBinding.safeUnbox(currentPage);
            // Example: current 1 of 4 hides previous; current 3 of 4 shows it; a null current
            // unboxes to 0 and hides it.
            showPreviousPage = (dirtyFlags & 0x40L) != 0 && currentPageValue > 1;
            if ((dirtyFlags & 0x4000L) != 0) {
                // Example: current 4 of 4 hides next, while current 3 of 4 keeps it.
                if (currentPageValue >= totalPageValue) {
                    showNextPage = false;
                }
            } else {
                showNextPage = false;
            }
        } else {
            showPreviousPage = false;
            showNextPage = false;
        }
        int nextPageVisibility;
        int previousPageVisibility;
        if ((dirtyFlags & 0x1dL) != 0) {
            // page buttons are only shown when there is more than one page
            if (!hasSeveralPages) {
                showPreviousPage = false;
            }
            if (!hasSeveralPages) {
                showNextPage = false;
            }
            if (showPreviousPage) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (showNextPage) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // INVISIBLE keeps the hidden arrow's space in the layout, unlike GONE.
            nextPageVisibility = View.INVISIBLE;
            previousPageVisibility = showPreviousPage ? View.VISIBLE : View.INVISIBLE;
            if (showNextPage) {
                nextPageVisibility = View.VISIBLE;
            }
        } else {
            nextPageVisibility = View.VISIBLE;
            previousPageVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs only when the video bit, the model bit or the full-rebind bit is set.
            this.mboundView1.setVisibility(topicVodVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Both arrows and the page text share mask 0x1d, so they are always refreshed in the
            // same pass.
            this.mboundView2.setVisibility(previousPageVisibility);
            this.mboundView3.setVisibility(nextPageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndicator, pageText);
        }
    }
    // 0x1 current page, 0x2 topic videos, 0x4 total page, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
