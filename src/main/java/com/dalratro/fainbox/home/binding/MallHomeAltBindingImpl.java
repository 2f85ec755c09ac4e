/*
 * Binds a mall screen layout to a MallViewModel. It locates seventeen views, watches three
 * LiveData values from the view model, and pushes their values into a page counter text, two
 * page-arrow images and the visibility of one content panel. Changes arrive through setViewModel
 * or onFieldChange, and each ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and recomputes only the outputs whose inputs changed. Bits
 * 0x1, 0x2 and 0x4 mark the page index, result data and total page LiveData, 0x8 marks a new view
 * model, and 0x10 forces a full pass.
 */
package com.dalratro.fainbox.home.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;

public class MallHomeAltBindingImpl extends MallBinding  {

    /**
     * No included layouts exist in this layout, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 5 to 16 are filled from this
     * table, and slots 0 to 4 hold the views this class and its superclass bind directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.bg_content_frame, 6);
        sViewsWithIds.put(R.id.top_title_bg, 7);
        sViewsWithIds.put(R.id.user_point, 8);
        sViewsWithIds.put(R.id.shopping_mall_service_tel, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.right_view, 11);
        sViewsWithIds.put(R.id.ll_left_drawer, 12);
        sViewsWithIds.put(R.id.bt_tag, 13);
        sViewsWithIds.put(R.id.left_drawer, 14);
        sViewsWithIds.put(R.id.bt_next, 15);
        sViewsWithIds.put(R.id.screenSaverImage, 16);
    }
    /**
     * mboundView1 is the panel shown or hidden by result data, and mboundView2 and mboundView4 are
     * the previous and next page arrows, as executeBindings shows.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;

    /**
     * mapBindings walks the root view tree and returns an array of 17 view slots, which the
     * private constructor then casts into typed fields.
     */
    public MallHomeAltBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MallHomeAltBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots observed through updateLiveDataRegistration, ids 0
        // to 2. Each cast throws ClassCastException if the layout puts a different view type at
        // that slot.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.dalratro.fainbox.home.ui.custom_view.SlideConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (com.dalratro.fainbox.home.ui.custom_view.CustomRecyclerView) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.dalratro.fainbox.home.ui.custom_view.CustomRecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each directly bound view is cast into its field, and its tag is cleared once mapBindings
        // has located it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first full
        // bind; without that call the views would keep their layout defaults until some value
        // changed.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing, so earlier pending bits are replaced. Because 0x10 lies in
     * both the 0x1d and 0x1a masks, both output groups are still recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit remains, which covers the time between a change and the
     * next executeBindings, which clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted. Any other id leaves state untouched and returns false, so
     * the caller knows nothing was applied. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalratro.fainbox.home.ui.mall.MallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x8 so the next executeBindings reads the new
     * object. A null view model is allowed: the text becomes "null/null", both arrows turn
     * INVISIBLE and the content panel turns GONE.
     */
    @Override
    public void setViewModel(@Nullable com.dalratro.fainbox.home.ui.mall.MallViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData fires. localFieldId is the slot passed to
     * updateLiveDataRegistration: 0 is the page index, 1 the result data and 2 the total page.
     * Unknown slots return false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageIndex((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelResultData((android.arch.lifecycle.MutableLiveData<com.dalratro.fainbox.home.vo.MallContent.ResultData>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalPage((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for the whole LiveData value. It sets bit 0x1 and returns true so that a
     * rebind follows; any other field id is ignored.
     */
    private boolean onChangeViewModelPageIndex(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which only affects the content panel's visibility through mask
     * 0x1a.
     */
    private boolean onChangeViewModelResultData(android.arch.lifecycle.MutableLiveData<com.dalratro.fainbox.home.vo.MallContent.ResultData> ViewModelResultData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4; the total page feeds the counter text and both arrows through
     * mask 0x1d.
     */
    private boolean onChangeViewModelTotalPage(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalPage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes outputs in stages keyed by masks. 0x1d (page index, total page, view model, full)
     * drives the counter and arrows, and 0x1a (result data, view model, full) drives the content
     * panel. Bits 0x40 and 0x4000 are added locally to gate the page-index comparisons.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes mDirtyFlags under the lock, so a change that arrives mid-bind sets
        // fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage = 0;
        java.lang.String viewModelPageIndexTotalPageText = null;
        boolean viewModelResultDataNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage1 = false;
        java.lang.Integer viewModelTotalPage_1 = null;
        java.lang.Integer viewModelPageIndex_1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndex = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexGt1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexLtTotalPage = false;
        boolean showPrevious = false;
        boolean showNext = false;
        int foldCast = 0;
        int previousVisibility = 0;
        int nextVisibility = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelPageIndex = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalPage = null;
        android.arch.lifecycle.MutableLiveData<com.dalratro.fainbox.home.vo.MallContent.ResultData> viewModelResultData = null;
        com.dalratro.fainbox.home.ui.mall.MallViewModel viewModel = this.viewModel;

        // 0x1f covers every input bit; if none is set, all reads are skipped and the locals keep
        // their defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {

                    // With no view model, both LiveData references stay null and their values stay
                    // null.
                    if (viewModel != null) {
                        // read viewModel.pageIndex
                        viewModelPageIndex = viewModel.getCurrentPageIdx();
                        // read viewModel.totalPage
                        viewModelTotalPage = viewModel.getCurrentTotalPage();
                    }

                    // Registering again on every pass moves the observer to whichever LiveData the
                    // view model returns now, and passing null drops the observer for that slot.
                    updateLiveDataRegistration(0, viewModelPageIndex);
                    updateLiveDataRegistration(2, viewModelTotalPage);


                if (viewModelPageIndex != null) {
                    // read viewModel.pageIndex.getValue()
                    viewModelPageIndex_1 = viewModelPageIndex.getValue();
                }
                if (viewModelTotalPage != null) {
                    // read viewModel.totalPage.getValue()
                    viewModelTotalPage_1 = viewModelTotalPage.getValue();
                }


                // read safeUnbox(viewModel.totalPage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage = android.databinding.ViewDataBinding.safeUnbox(viewModelTotalPage_1);
                // read viewModel.pageIndex.getValue() + "/" + viewModel.totalPage.getValue()
                viewModelPageIndexTotalPageText = ((viewModelPageIndex_1) + ("/")) + (viewModelTotalPage_1);
                // read safeUnbox(viewModel.totalPage.getValue()) > 1
                androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage) > (1);


                // Example: page index 2 and total 3 give the text "2/3" and make total>1 true, so
                // 0x40 and 0x4000 are set and both comparisons run later. A null total unboxes to
                // 0, and a null index prints as "null" in the text.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // Only whether a result value is present matters here, not what it contains.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultData
                        viewModelResultData = viewModel.getCurrentContent();
                    }

                    // Slot 1 has to match case 1 in onFieldChange for changes to this LiveData to
                    // be routed back.
                    updateLiveDataRegistration(1, viewModelResultData);


                // read viewModel.resultData.getValue() == null
                viewModelResultDataNull = (viewModelResultData != null ? viewModelResultData.getValue() : null) == (null);

                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelResultDataNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.resultData.getValue() == null ? View.GONE : View.VISIBLE
                foldCast = ((viewModelResultDataNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // 0x40 and 0x4000 are set only when the total page exceeded 1, so with one page or fewer
        // the index is never unboxed and both comparisons stay false.
        if ((dirtyFlags & 0x4040L) != 0) {

            // read safeUnbox(viewModel.pageIndex.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndex = android.databinding.ViewDataBinding.safeUnbox(viewModelPageIndex_1);
            if((dirtyFlags & 0x40L) != 0) {
                // read safeUnbox(viewModel.pageIndex.getValue()) > 1
                androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexGt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndex) > (1);
            }
            // Example: index 3 of total 3 gives false and hides the next arrow, while index 1 of 3
            // gives true.
            if((dirtyFlags & 0x4000L) != 0) {
                // read safeUnbox(viewModel.pageIndex.getValue()) < safeUnbox(viewModel.totalPage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexLtTotalPage = (androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndex) < (androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage);
            }
        }

        // Recomputes both arrow flags whenever the counter inputs changed; when the total page is
        // 1 or less, both are false whatever the index is.
        if ((dirtyFlags & 0x1dL) != 0) {

                // the page arrows are only shown when there is more than one page
                showPrevious = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage1) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexGt1) : (false));
                showNext = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPage1) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelPageIndexLtTotalPage) : (false));

            if ((dirtyFlags & 0x1dL) != 0) {
                if(showPrevious) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if(showNext) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // INVISIBLE rather than GONE keeps each arrow's space in the layout when it is
                // hidden.
                previousVisibility = ((showPrevious) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                nextVisibility = ((showNext) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Writes only when a result-data input changed; mboundView1 is GONE while the result value
        // is null or no view model is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(foldCast);
        }
        // Example: index 1 with total 3 leaves mboundView2 INVISIBLE, mboundView4 VISIBLE and the
        // text "1/3"; index 3 with total 3 swaps the two arrows.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView2.setVisibility(previousVisibility);
            this.mboundView4.setVisibility(nextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelPageIndexTotalPageText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
