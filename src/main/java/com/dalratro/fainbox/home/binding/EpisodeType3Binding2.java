/*
 * Binds an episode detail screen to an EpisodeType3ViewModel by watching three LiveData values:
 * the current page, the total page count and the paged video list. The constructor maps the
 * inflated layout into 21 slots, passes most views to ViewModelBindingBase, and marks everything
 * dirty. setViewModel and the LiveData callbacks routed through onFieldChange set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, recomputes
 * only the values they affect, and writes the page text and the visibility of the action bar and
 * both page arrows. Every read or write of mDirtyFlags synchronizes on this.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.ClockView;
import com.dalratro.fainbox.home.ui.vod.EpisodeType3ViewModel;
import com.dalratro.fainbox.home.vo.VodDetail;

import java.util.ArrayList;

public class EpisodeType3Binding2 extends ViewModelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout view id to its slot in the array that mapBindings fills, and the
        // constructor's casts must use these same indexes. Slots 0 to 4 are not listed here; the
        // constructor reads them for the root, the action bar, the two arrow images and the page
        // text.
        sViewsWithIds = new SparseIntArray();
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

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10.
     * The bits are 0x1 page index, 0x2 videos, 0x4 total, 0x8 view model and 0x10 full refresh.
     * Higher bits are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout actionBarLayout;
    @NonNull
    private final ImageView primaryImageView;
    @NonNull
    private final ImageView secondaryImageView;

    public EpisodeType3Binding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: slot 0 plus indexes 1 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private EpisodeType3Binding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes, and it matches cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ClockView) bindings[7]
                , (View) bindings[19]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[11]
                , (TextView) bindings[16]
                , (RecyclerView) bindings[20]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once mapBindings has located them.
        this.rootLayout.setTag(null);
        this.actionBarLayout = (LinearLayout) bindings[1];
        this.actionBarLayout.setTag(null);
        this.primaryImageView = (ImageView) bindings[2];
        this.primaryImageView.setTag(null);
        this.secondaryImageView = (ImageView) bindings[4];
        this.secondaryImageView.setTag(null);
        this.pageIndicator.setTag(null);
        setRootTag(root);
        // This runs last, so the first binding pass happens only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask that executeBindings tests (0x1f, 0x1d and 0x1a), so a
            // full invalidate recomputes every value.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // this layout does not use that variable.
        if (BR.viewModel == variableId) {
            setViewModel((EpisodeType3ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EpisodeType3ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in both 0x1d and 0x1a, so a new view model re-reads all three LiveData fields
            // and re-registers them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the page index, 1 the videos and 2 the total. Any other slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageIndex((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelVideos((android.arch.lifecycle.MutableLiveData<ArrayList<VodDetail.Videos>>) object, fieldId);
            case 2:
                return onChangeViewModelTotal((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPageIndex(android.arch.lifecycle.MutableLiveData<Integer> ViewModelPageIndex, int fieldId) {
        // Only fieldId 0 sets the bit, and a true result reports that the bindings must run again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVideos(android.arch.lifecycle.MutableLiveData<ArrayList<VodDetail.Videos>> ViewModelVideos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotal(android.arch.lifecycle.MutableLiveData<Integer> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ArrayList<VodDetail.Videos> viewModelVideos = null;
        String currentPage = null;
        Integer viewModelPageIndexGet = null;
        int totalPageGet = 0;
        boolean moreThanOnePage = false;
        int viewModelActionBarGone = 0;
        String totalPage = null;
        boolean viewModelPageIndexLargerThanOne = false;
        boolean previousVisible = false;
        int viewModelPrevVis = 0;
        int viewModelNextVis = 0;
        boolean nextVisible = false;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and gets its own pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpisodeType3ViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d covers the page index, the total, the view model and a full refresh but not the
            // videos, so a change to the video list alone skips the page math.
            if ((dirtyFlags & 0x1dL) != 0) {
                android.arch.lifecycle.MutableLiveData<Integer> viewModelPageIndexData = null;
                android.arch.lifecycle.MutableLiveData<Integer> viewModelTotalData = null;
                if (viewModel != null) {
                    viewModelPageIndexData = viewModel.getCurrentPage();
                    viewModelTotalData = viewModel.getCurrentTotalPage();
                }

                // Registering on every pass keeps the observed LiveData in step with whatever the
                // current view model returns.
                updateLiveDataRegistration(0, viewModelPageIndexData);
                updateLiveDataRegistration(2, viewModelTotalData);

                viewModelPageIndexGet = viewModelPageIndexData != null ? viewModelPageIndexData.getValue() : null;
                Integer viewModelTotalGet = viewModelTotalData != null ? viewModelTotalData.getValue() : null;

                // For example, page 2 with a total of 5 gives "2/" and then "2/5". A null value is
                // concatenated as the text null.
                currentPage = viewModelPageIndexGet + "/";

                // safeUnbox turns a null total into 0. moreThanOnePage is then false, and both
                // arrows end up hidden.
                totalPageGet = safeUnbox(viewModelTotalGet);
                totalPage = currentPage + viewModelTotalGet;
                moreThanOnePage = totalPageGet > 1;
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (moreThanOnePage) {
                        // 0x40 and 0x4000 enable the page-index and next-arrow checks below. 0x20
                        // and 0x2000 mark the single-page case, which those checks do not test.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                android.arch.lifecycle.MutableLiveData<ArrayList<VodDetail.Videos>> ViewModelVideos = null;
                if (viewModel != null) {
                    ViewModelVideos = viewModel.getPagedVideos();
                }

                updateLiveDataRegistration(1, ViewModelVideos);


                viewModelVideos = ViewModelVideos != null ? ViewModelVideos.getValue() : null;

                if ((dirtyFlags & 0x1aL) != 0) {
                    // 0x100 and 0x80 record whether the list was absent or present.
                    if (viewModelVideos == null) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 8 is View.GONE, so the action bar leaves the layout while the list is null. 0
                // (View.VISIBLE) shows it.
                viewModelActionBarGone = (viewModelVideos == null) ? 8 : 0;

            }
        }
        int intCurrentPage = 0;

        // Example: page 2 of 5 sets both bits and intCurrentPage becomes 2. Then 2 > 1 makes the
        // previous arrow eligible and 2 < 5 makes the next arrow eligible; on page 5 only the
        // previous arrow is.
        if ((dirtyFlags & 0x4040L) != 0) {
            intCurrentPage = safeUnbox(viewModelPageIndexGet);
            if ((dirtyFlags & 0x40L) != 0) {
                viewModelPageIndexLargerThanOne = intCurrentPage > 1;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                nextVisible = intCurrentPage < totalPageGet;
            }
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            // the page arrows only show when there is more than one page
            previousVisible = moreThanOnePage ? viewModelPageIndexLargerThanOne : false;
            nextVisible = moreThanOnePage ? nextVisible : false;

            // These record the chosen arrow states in the local flags: 0x400 or 0x200 for
            // previous, 0x1000 or 0x800 for next.
            dirtyFlags |= previousVisible ? 0x400L : 0x200L;
            dirtyFlags |= nextVisible ? 0x1000L : 0x800L;

            // 4 is View.INVISIBLE, so a hidden arrow keeps its space in the layout, unlike the
            // action bar, which uses GONE.
            viewModelPrevVis = previousVisible ? 0 : 4;
            viewModelNextVis = nextVisible ? 0 : 4;
        }
        // Each view is written only when a bit that feeds it was dirty, so a video change leaves
        // the arrows and the page text untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.actionBarLayout.setVisibility(viewModelActionBarGone);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.primaryImageView.setVisibility(viewModelPrevVis);
            this.secondaryImageView.setVisibility(viewModelNextVis);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndicator, totalPage);
        }
    }

}
