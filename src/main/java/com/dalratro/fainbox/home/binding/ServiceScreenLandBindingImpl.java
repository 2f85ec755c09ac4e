/*
 * Drives the service screen from a ServiceViewModel: titleText shows index/total, topImage and
 * bottomImage appear by page position, and drawerLayout appears only when a result exists. Setting
 * the model or any change in the observed LiveData values currentPageIdx, currentResult and
 * currentTotalPage sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and
 * clears those bits under the object lock and writes only the views the bits select. Slots 0, 1
 * and 2 link each LiveData to its change handler.
 */
package com.dalratro.fainbox.home.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.ClockView;
import com.dalratro.fainbox.home.ui.custom_view.CustomRecyclerView;
import com.dalratro.fainbox.home.ui.custom_view.SlideConstraintLayout;
import com.dalratro.fainbox.home.ui.service.ServiceViewModel;
import com.dalratro.fainbox.home.vo.SvcContent;

public class ServiceScreenLandBindingImpl extends ServiceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 14 of the array mapBindings fills; slots 0 to 4 are the root and
     * the views this class writes, cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.top_title_bg, 6);
        sViewsWithIds.put(R.id.clock, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.right_view, 9);
        sViewsWithIds.put(R.id.ll_left_drawer, 10);
        sViewsWithIds.put(R.id.guarded_left_drawer, 11);
        sViewsWithIds.put(R.id.left_drawer, 12);
        sViewsWithIds.put(R.id.guarded_right_drawer, 13);
        sViewsWithIds.put(R.id.screenSaverImage, 14);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * VISIBLE when currentResult has a value, GONE otherwise; only executeBindings sets it.
     */
    @NonNull
    private final LinearLayout drawerLayout;
    /**
     * Visible only with more than one page and an index above 1; otherwise INVISIBLE, which keeps
     * its space.
     */
    @NonNull
    private final ImageView topImage;
    /**
     * Visible only with more than one page and an index below the total.
     */
    @NonNull
    private final ImageView bottomImage;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Walks the inflated root once, filling 15 slots with bound views and those listed in
     * sViewsWithIds, then calls the private constructor with that array.
     */
    public ServiceScreenLandBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ServiceScreenLandBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed local fields, matching slots 0 to 2 of
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ClockView) bindings[7]
            , (SlideConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (CustomRecyclerView) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[3]
            , (CustomRecyclerView) bindings[9]
            , (ImageView) bindings[14]
            , (ImageView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag each bound view carried for mapBindings, now that the view is kept in a
        // field.
        this.rootLayout.setTag(null);
        this.drawerLayout = (LinearLayout) bindings[1];
        this.drawerLayout.setTag(null);
        this.topImage = (ImageView) bindings[2];
        this.topImage.setTag(null);
        this.bottomImage = (ImageView) bindings[4];
        this.bottomImage.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes all views, even with no model set.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it, dropping pending bits; since 0x10 is inside both masks
     * 0x1d and 0x1a, the next pass still rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1 with all bits set, so this returns true until the first
     * executeBindings clears it.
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
     * Only BR.viewModel is handled; other ids return false and change nothing. A non-null value of
     * another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x8 is set, so the scheduled pass reads it. A null model
     * yields the text null/null, both images INVISIBLE and drawerLayout GONE.
     */
    @Override
    public void setViewModel(@Nullable ServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 currentPageIdx, 1
     * currentResult, 2 currentTotalPage. A true return tells the base class to rebind; other slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPage((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelResult((MutableLiveData<SvcContent.ResultData>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalPages((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: a fieldId of 0 sets bit 0x1, inside mask 0x1d, so the page text and both images are
     * redrawn; any other fieldId is ignored.
     */
    private boolean onChangeViewModelCurrentPage(MutableLiveData<Integer> ViewModelCurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: bit 0x2 is inside mask 0x1a only, so a new result changes drawerLayout alone.
     */
    private boolean onChangeViewModelResult(MutableLiveData<SvcContent.ResultData> ViewModelResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, for currentTotalPage: bit 0x4 is inside mask 0x1d, the same views the index handler
     * affects.
     */
    private boolean onChangeViewModelTotalPages(MutableLiveData<Integer> ViewModelTotalPages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits in mDirtyFlags: 0x1 page index, 0x2 result, 0x4 total pages, 0x8 view model, 0x10 full
     * invalidation. Mask 0x1d covers the page text and images, and mask 0x1a covers drawerLayout.
     * Bits from 0x20 up are added only to the local copy, recording which branch a condition took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change during this pass sets a new
        // bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCurrentPageGet = null;
        // Read once, so the whole pass works against one model even if setViewModel runs
        // concurrently.
        ServiceViewModel viewModel = this.viewModel;
        String viewModelCurrentPageGetJavaLangObjectNull = null;
        MutableLiveData<SvcContent.ResultData> viewModelResult = null;
        int viewModelResultGetValueNullViewGONEViewVISIBLE = 0;
        Integer viewModelTotalPagesGet = null;
        MutableLiveData<Integer> viewModelCurrentPageIdx = null;
        boolean viewModelTotalPagesGetJavaLangObjectVIEWMODELCURRENTPAGEGETJAVALANGOBJECTVIEWVISIBLEVIEWINVISIBLE = false;
        boolean viewModelCurrentPageGetJavaLangObjectVIEWMODELCURRENTPAGEGETJAVALANGOBJECTVIEWVISIBLEVIEWINVISIBLE = false;
        SvcContent.ResultData viewModelResultGetValue = null;
        Integer viewModelCurrentPageIdxGet = null;
        int viewModelTotalPages = 0;
        boolean hasTitles = false;
        MutableLiveData<Integer> viewModelCurrentTotalPage = null;
        boolean viewModelCurrentPageGetJavaLangObjectInt1 = false;
        int currentPage = 0;
        int viewModelCurrentPageGetInt1 = 0;
        int viewModelTotalPagesGtInt1ViewModelTotalPagesGtInt1 = 0;
        boolean viewModelResultGetValueNull = false;
        boolean viewModelTotalPagesGtInt1 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Runs when the index, the total, the model or everything changed; with no model
                // both LiveData references stay null.
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentPageIdx
                            viewModelCurrentPageIdx = viewModel.getCurrentPageIdx();
                            // read viewModel.currentTotalPage
                            viewModelCurrentTotalPage = viewModel.getCurrentTotalPage();
                        }
                        // Registers slots 0 and 2 anew on each pass so a new model's LiveData is
                        // observed; null is registered when there is no model.
                        updateLiveDataRegistration(0, viewModelCurrentPageIdx);
                        updateLiveDataRegistration(2, viewModelCurrentTotalPage);

                        // Values stay null if a LiveData is null or unset, and concatenation
                        // prints null: index 2 of 5 gives 2/5, a missing index gives null/5.
                        if (viewModelCurrentPageIdx != null) {
                            // read viewModel.currentPageIdx.getValue()
                            viewModelCurrentPageIdxGet = viewModelCurrentPageIdx.getValue();
                        }
                        if (viewModelCurrentTotalPage != null) {
                            // read viewModel.currentTotalPage.getValue()
                            viewModelTotalPagesGet = viewModelCurrentTotalPage.getValue();
                        }


                        // read viewModel.currentPageIdx.getValue() + "/"
                        viewModelCurrentPageGet = (viewModelCurrentPageIdxGet) + ("/");


                        // read viewModel.currentTotalPage.getValue()
                        viewModelTotalPages = ViewDataBinding.safeUnbox(viewModelTotalPagesGet);


                        // read (viewModel.currentPageIdx.getValue() + "/") + viewModel.currentTotalPage.getValue()
                        viewModelCurrentPageGetJavaLangObjectNull = (viewModelCurrentPageGet) + (viewModelTotalPagesGet);
                        // read viewModel.currentTotalPage.getValue() > 1
                        viewModelCurrentPageGetJavaLangObjectVIEWMODELCURRENTPAGEGETJAVALANGOBJECTVIEWVISIBLEVIEWINVISIBLE = viewModelTotalPages > 1;



                        // A total above 1 adds 0x40 and 0x4000 to the local copy, enabling the
                        // comparisons below. With 0 or 1 pages, or a null total unboxed to 0, both
                        // images stay INVISIBLE.
                        if((dirtyFlags & 0x1dL) != 0) {
                            if(viewModelCurrentPageGetJavaLangObjectVIEWMODELCURRENTPAGEGETJAVALANGOBJECTVIEWVISIBLEVIEWINVISIBLE) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentResult
                            viewModelResult = viewModel.getCurrentResult();
                        }
                        // Slot 1 is re-registered the same way, so a new model's result is
                        // observed.
                        updateLiveDataRegistration(1, viewModelResult);

                        // A missing model and an unset value both count as null, so drawerLayout
                        // stays GONE, out of the layout, until a result arrives.
                        if (viewModelResult != null) {
                            // read viewModel.currentResult.getValue()
                            viewModelResultGetValue = viewModelResult.getValue();
                        }


                        // read viewModel.currentResult.getValue() == null
                        viewModelResultGetValueNull = viewModelResultGetValue == null;

                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelResultGetValueNull) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.currentResult.getValue() == null ? View.GONE : View.VISIBLE
                        viewModelResultGetValueNullViewGONEViewVISIBLE = viewModelResultGetValueNull ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // Entered only after the multi-page branch set 0x40 and 0x4000; a null index unboxes to 0.
        // Example: index 1 of 3 gives 1 > 1 false and 1 < 3 true.
        if ((dirtyFlags & 0x4040L) != 0) {
                // read viewModel.currentPageIdx.getValue()
                currentPage = ViewDataBinding.safeUnbox(viewModelCurrentPageIdxGet);

            if ((dirtyFlags & 0x40L) != 0) {

                    // read viewModel.currentPageIdx.getValue() > 1
                    viewModelCurrentPageGetJavaLangObjectInt1 = currentPage > 1;
            }
            if ((dirtyFlags & 0x4000L) != 0) {


                    // read viewModel.currentPageIdx.getValue() < viewModel.currentTotalPage.getValue()
                    viewModelTotalPagesGetJavaLangObjectVIEWMODELCURRENTPAGEGETJAVALANGOBJECTVIEWVISIBLEVIEWINVISIBLE = currentPage < viewModelTotalPages;
            }
        }

        // Same mask as the read block, so every value combined here was computed in this pass.
        if ((dirtyFlags & 0x1dL) != 0) {


            // the page arrows are only shown when there is more than one page
            if(viewModelCurrentPageGetJavaLangObjectVIEWMODELCURRENTPAGEGETJAVALANGOBJECTVIEWVISIBLEVIEWINVISIBLE) {
                // On a single page, hasTitles and viewModelTotalPagesGtInt1 keep their false
                // defaults. Example: index 3 of 3 gives hasTitles true and
                // viewModelTotalPagesGtInt1 false, so topImage shows and bottomImage does not.
                hasTitles = viewModelCurrentPageGetJavaLangObjectInt1;
                viewModelTotalPagesGtInt1 = viewModelTotalPagesGetJavaLangObjectVIEWMODELCURRENTPAGEGETJAVALANGOBJECTVIEWVISIBLEVIEWINVISIBLE;
            }

            // These bits go only into the local copy; mDirtyFlags was cleared already, so they
            // never trigger another pass.
            if((dirtyFlags & 0x1dL) != 0) {
                if(hasTitles) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelTotalPagesGtInt1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (currentTotalPage > 1 && currentPageIdx > 1) ? View.VISIBLE : View.INVISIBLE
                viewModelCurrentPageGetInt1 = hasTitles ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read (currentTotalPage > 1 && currentPageIdx < currentTotalPage) ? View.VISIBLE : View.INVISIBLE
                viewModelTotalPagesGtInt1ViewModelTotalPagesGtInt1 = viewModelTotalPagesGtInt1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Written only when its inputs changed, so a page change alone leaves drawerLayout
        // unchanged.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.drawerLayout.setVisibility(viewModelResultGetValueNullViewGONEViewVISIBLE);
        }
        // A result change alone skips these writes, leaving the text and images as they were.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.topImage.setVisibility(viewModelCurrentPageGetInt1);
            this.bottomImage.setVisibility(viewModelTotalPagesGtInt1ViewModelTotalPagesGtInt1);
            // Sets the page text through the binding adapter, for example 1/3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCurrentPageGetJavaLangObjectNull);
        }
    }
}
