/*
 * Keeps a paged listing screen matched to its view model. It drives a results panel, a left and a
 * right arrow image and a "page/total" status text. Page, total and results are LiveData values
 * observed through slots 0, 1 and 2. Each of their changes, a new view model or invalidateAll ORs
 * a bit into dirtyFlags. executeBindings then swaps those bits out under the instance lock and
 * updates only the views whose masks they touch. The constructor closes with invalidateAll so the
 * first pass fills everything.
 */
package com.dalratro.fainbox.home.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;

/**
 * Pushes the view model's page, total and results values into four views held here and into
 * statusText, a field of VodBinding.
 */
public class VodHomeBindingImpl2 extends VodBinding  {

    /**
     * Nothing is included into this layout, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives each layout id its index in the 16-entry array mapBindings fills. Indices 5 to 15 are
     * id-located views; 0 to 4 are the views this class updates.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.content_frame, 5);
        viewIdMap.put(R.id.top_title_bg, 6);
        viewIdMap.put(R.id.clock, 7);
        viewIdMap.put(R.id.container, 8);
        viewIdMap.put(R.id.right_view, 9);
        viewIdMap.put(R.id.ll_left_drawer, 10);
        viewIdMap.put(R.id.item_nextPage, 11);
        viewIdMap.put(R.id.left_drawer, 12);
        viewIdMap.put(R.id.item_prevPage, 13);
        viewIdMap.put(R.id.category_name, 14);
        viewIdMap.put(R.id.screenSaverImage, 15);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout panelLayout;
    @NonNull
    private final ImageView leftImage;
    @NonNull
    private final ImageView rightImage;
    /**
     * Bit meanings: 0x1 page, 0x2 results, 0x4 total, 0x8 view model, 0x10 full refresh. The
     * initial -1 has every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;
    /**
     * mapBindings scans root once into a 16-slot array for the private constructor. A slot holding
     * a view of another type makes its cast throw ClassCastException.
     */
    public VodHomeBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    private VodHomeBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed slots, the same three handled in onFieldChange. The array
        // entries listed fill VodBinding's view fields in its constructor's order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.dalratro.fainbox.home.ui.custom_view.ClockView) bindings[7]
            , (com.dalratro.fainbox.home.ui.custom_view.SlideConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (com.dalratro.fainbox.home.ui.custom_view.CustomRecyclerView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.dalratro.fainbox.home.ui.custom_view.CustomRecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view updated by this class has its tag cleared once stored, statusText as well.
        this.rootLayout.setTag(null);
        this.panelLayout = (android.widget.LinearLayout) bindings[1];
        this.panelLayout.setTag(null);
        this.leftImage = (android.widget.ImageView) bindings[2];
        this.leftImage.setTag(null);
        this.rightImage = (android.widget.ImageView) bindings[4];
        this.rightImage.setTag(null);
        this.statusText.setTag(null);
        // setRootTag ties root to this binding. invalidateAll goes last so all fields exist before
        // the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Because 0x10 lies in the 0x1f, 0x1d and 0x1a masks alike,
            // the next pass refreshes the panel, both arrows and the text.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checked under the writers' lock so bits set from another thread are visible. Nonzero,
        // the initial -1 included, means a pass is still owed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.viewModel is the only id handled; others return false with the value ignored. A
        // non-VodViewModel value for viewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalratro.fainbox.home.ui.vod.VodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable com.dalratro.fainbox.home.ui.vod.VodViewModel ViewModel) {
        // A null view model is accepted. The next pass then reads no LiveData, writes "null/null",
        // hides both arrows and makes panelLayout GONE.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in both the 0x1d and 0x1a masks, so swapping the view model refreshes the
            // paging views and the panel.
            dirtyFlags |= 0x8L;
        }
        // Signals observers of this binding that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 page, 1 results,
        // 2 total. An unknown slot marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPage((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelResults((android.arch.lifecycle.MutableLiveData<com.dalratro.fainbox.home.vo.VODsByCategory.ResultData>) object, fieldId);
            case 2 :
                return onChangeViewModelTotal((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPage(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPage, int fieldId) {
        // A fieldId of 0 stands for a new LiveData value. Any other id is ignored, and returning
        // false means no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResults(android.arch.lifecycle.MutableLiveData<com.dalratro.fainbox.home.vo.VODsByCategory.ResultData> ViewModelResults, int fieldId) {
        // Only the 0x1a mask, nested in the 0x1f block, checks 0x2, so a results change redraws
        // panelLayout alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(android.arch.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotal, int fieldId) {
        // 0x4 is in the 0x1d mask along with page, so a total change re-reads both and resets both
        // arrows and the text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change landing mid-pass leaves its
            // bits in the field for another pass rather than dropping them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Taken once so this whole pass uses a single view model even if setViewModel is called
        // concurrently.
        com.dalratro.fainbox.home.ui.vod.VodViewModel viewModel = this.viewModel;
        // These defaults only matter for skipped blocks. Every view write sits under the same mask
        // that computed its value, so a skipped default is never written.
        java.lang.Integer viewModelPageGetValue = null;
        java.lang.Integer viewModelTotalGetValue = null;
        java.lang.String viewModelPageGetValueJavaLangString = null;
        java.lang.String javaLangObjectViewModelPageJavaLangString = null;
        int viewModelPageGetValueJavaLangObjectModelTotalGetValueInt = 0;
        int safeUnboxViewModelPageGetValue = 0;
        android.arch.lifecycle.MutableLiveData<com.dalratro.fainbox.home.vo.VODsByCategory.ResultData> viewModelResults = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelPage = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotal = null;
        int viewModelResultsValueNullViewViewGONEViewVISIBLE = 0;
        boolean viewModelTotalGetValueInt1 = false;
        boolean viewModelPageGetValueInt1 = false;
        boolean viewModelPageGetValueViewModelTotalGetValue = false;
        boolean viewModelTotalGetValueInt1ViewModelPageGetValueInt1BooleanFalse = false;
        boolean viewModelTotalGetValueInt1ViewModelPageGetValueViewModelTotalGetValueBooleanFalse = false;
        com.dalratro.fainbox.home.vo.VODsByCategory.ResultData viewModelResultsValue = null;
        int viewModelPageGetValueInt0IntViewVISIBLEViewINVISIBLE = 0;
        int viewModelPageGetValueInt0InViewModelPageGetValueInt2JavaLangObjectModelTotalGetValueInt = 0;

        // 0x1f covers all five input bits; if none is set, none of the later checks pass either.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x1d joins page, total, view model and full refresh, so either paging value
                // changing makes both get re-read.
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.page
                            viewModelPage = viewModel.getCurrentPageIdx();
                            // read viewModel.total
                            viewModelTotal = viewModel.getCurrentTotalPage();
                        }
                        // These slot numbers must agree with onFieldChange's cases. Registration
                        // happens even for a null LiveData, so each slot always tracks the current
                        // view model.
                        updateLiveDataRegistration(0, viewModelPage);
                        updateLiveDataRegistration(2, viewModelTotal);


                        if (viewModelPage != null) {
                            // read viewModel.page.getValue()
                            viewModelPageGetValue = viewModelPage.getValue();
                        }
                        // Example: page 2 and total 3 produce "2/3" and an unboxed total of 3. A
                        // null total produces "2/null" yet unboxes to 0, which hides both arrows.
                        if (viewModelTotal != null) {
                            // read viewModel.total.getValue()
                            viewModelTotalGetValue = viewModelTotal.getValue();
                        }


                        // read (viewModel.page.getValue()) + ("/")
                        viewModelPageGetValueJavaLangString = (viewModelPageGetValue) + ("/");
                        // read safeUnbox(viewModel.total.getValue())
                        viewModelPageGetValueJavaLangObjectModelTotalGetValueInt = ViewDataBinding.safeUnbox(viewModelTotalGetValue);
                        // read ((viewModel.page.getValue()) + ("/")) + (viewModel.total.getValue())
                        javaLangObjectViewModelPageJavaLangString = (viewModelPageGetValueJavaLangString) + (viewModelTotalGetValue);
                        // read (viewModel.total.getValue()) > (1)
                        viewModelTotalGetValueInt1 = (viewModelPageGetValueJavaLangObjectModelTotalGetValueInt) > (1);

                    if ((dirtyFlags & 0x1dL) != 0) {
                        // Bits 0x40 and 0x4000 are set only for a total above 1, and they gate the
                        // page comparisons further down. With a total of 0 or 1 those comparisons
                        // are skipped and stay false.
                        if (viewModelTotalGetValueInt1) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    }

                    // Results follow mask 0x1a (results, view model, full refresh), separate from
                    // the paging values.
                    if ((dirtyFlags & 0x1aL) != 0) {


                            if (viewModel != null) {
                                // read viewModel.results
                                viewModelResults = viewModel.getCurrentVod();
                            }
                            updateLiveDataRegistration(1, viewModelResults);


                            if (viewModelResults != null) {
                                // read viewModel.results.getValue()
                                viewModelResultsValue = viewModelResults.getValue();
                            }


                                if ((dirtyFlags & 0x1aL) != 0) {
                                    // With a null result value panelLayout becomes GONE and takes
                                    // up no room; any non-null value makes it VISIBLE.
                                    if ((viewModelResultsValue) == (null)) {
                                            dirtyFlags |= 0x100L;
                                    } else {
                                            dirtyFlags |= 0x80L;
                                    }
                                }


                                // read (viewModel.results.getValue()) == (null) ? View.GONE : View.VISIBLE
                                viewModelResultsValueNullViewViewGONEViewVISIBLE = ((viewModelResultsValue) == (null) ? android.view.View.GONE : android.view.View.VISIBLE);
                        }
        }
        // the page number is only needed when there is more than one page
        if ((dirtyFlags & 0x4040L) != 0) {
                // read safeUnbox(viewModel.page.getValue())
                safeUnboxViewModelPageGetValue = ViewDataBinding.safeUnbox(viewModelPageGetValue);

            // The left arrow needs a page above 1. Page 1 of 3 fails this, so that image hides.
            if ((dirtyFlags & 0x40L) != 0) {
                    // read (viewModel.page.getValue()) > (1)
                    viewModelPageGetValueInt1 = (safeUnboxViewModelPageGetValue) > (1);
            }
            // The right arrow needs a page below the total. Page 2 of 3 passes and page 3 of 3
            // fails. A null page unboxes to 0, so with a total of 3 the right arrow shows and the
            // left hides.
            if ((dirtyFlags & 0x4000L) != 0) {
                    // read (viewModel.page.getValue()) < (viewModel.total.getValue())
                    viewModelPageGetValueViewModelTotalGetValue = (safeUnboxViewModelPageGetValue) < (viewModelPageGetValueJavaLangObjectModelTotalGetValueInt);
            }
        }

        if ((dirtyFlags & 0x1dL) != 0) {

                // Both flags fall to false when the total is 1 or less, so one page never shows an
                // arrow, whatever the page value.
                viewModelTotalGetValueInt1ViewModelPageGetValueInt1BooleanFalse = ((viewModelTotalGetValueInt1) ? (viewModelPageGetValueInt1) : (false));
                viewModelTotalGetValueInt1ViewModelPageGetValueViewModelTotalGetValueBooleanFalse = ((viewModelTotalGetValueInt1) ? (viewModelPageGetValueViewModelTotalGetValue) : (false));
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelTotalGetValueInt1ViewModelPageGetValueInt1BooleanFalse) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelTotalGetValueInt1ViewModelPageGetValueViewModelTotalGetValueBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // INVISIBLE keeps the hidden arrow's space in the layout, unlike GONE.
                viewModelPageGetValueInt0InViewModelPageGetValueInt2JavaLangObjectModelTotalGetValueInt = ((viewModelTotalGetValueInt1ViewModelPageGetValueInt1BooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                viewModelPageGetValueInt0IntViewVISIBLEViewINVISIBLE = ((viewModelTotalGetValueInt1ViewModelPageGetValueViewModelTotalGetValueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each view is touched only when its own mask matches, so changes to unrelated
            // LiveData leave it alone.
            this.panelLayout.setVisibility(viewModelResultsValueNullViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // For page 3 of 3 this writes left VISIBLE, right INVISIBLE and text "3/3".
            this.leftImage.setVisibility(viewModelPageGetValueInt0InViewModelPageGetValueInt2JavaLangObjectModelTotalGetValueInt);
            this.rightImage.setVisibility(viewModelPageGetValueInt0IntViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, javaLangObjectViewModelPageJavaLangString);
        }
    }
}
