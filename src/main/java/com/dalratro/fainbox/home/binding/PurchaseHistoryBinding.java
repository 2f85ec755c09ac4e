/*
 * Drives part of a layout from a PurchaseHistoryViewModel by observing three LiveData values: the
 * current page, the total page count and the selected result data. It turns them into a
 * "current/total" label, the visibility of two images and the visibility of a header layout.
 * setViewModel, and LiveData changes reported through onFieldChange, set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and recomputes only the views
 * whose inputs changed. Bits 0x1, 0x2 and 0x4 stand for LiveData slots 0, 1 and 2, 0x8 for a new
 * view model and 0x10 for a full invalidation.
 */
package com.dalratro.fainbox.home.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalratro.fainbox.home.BR;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.member.PurchaseHistoryViewModel;
import com.dalratro.fainbox.home.vo.PurchaseHistory;

public class PurchaseHistoryBinding extends PurchaseHistoryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(2131296552, 5);
        VIEWS_WITH_IDS.put(R.id.left_view_bg, 6);
        VIEWS_WITH_IDS.put(R.id.title, 7);
        VIEWS_WITH_IDS.put(2131296551, 8);
        VIEWS_WITH_IDS.put(2131296697, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageFirst;
    @NonNull
    private final ImageView imageSecond;

    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PurchaseHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private PurchaseHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 observed local fields, matching LiveData slots 0, 1 and 2.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[7]
        );
        // Once mapped, the views in slots 0 to 4 have their tags cleared. setRootTag then ties
        // this binding to root.
        this.headerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageFirst = (ImageView) bindings[2];
        this.imageFirst.setTag(null);
        this.imageSecond = (ImageView) bindings[4];
        this.imageSecond.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside every mask executeBindings tests (0x1f, 0x1d and 0x1a), so the
            // next pass rebuilds the label, both images and the header.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PurchaseHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PurchaseHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the current page, 1
        // the selected result data and 2 the total page count. Returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFirstValue((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelResultData((MutableLiveData<PurchaseHistory.ResultData>) object, fieldId);
            case 2:
                return onChangeViewModelSecondValue((MutableLiveData<Integer>) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelFirstValue(MutableLiveData<Integer> viewModelFirstValue, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1, which the page mask 0x1d
        // later matches.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResultData(MutableLiveData<PurchaseHistory.ResultData> viewModelResultData, int fieldId) {
        // Bit 0x2 is matched only by the header mask 0x1a.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondValue(MutableLiveData<Integer> viewModelSecondValue, int fieldId) {
        // Bit 0x4, like the current-page bit, falls under the page mask 0x1d.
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
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
        // fresh bits for another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelResultDataViewVisibilityViewVISIBLEViewGONE = 0;
        Integer viewModelFirstValue = null;
        Integer viewModelSecondValue = null;
        String viewModelFirstValueToString = null;
        int viewModelSecondValueInt = 0;
        boolean viewModelSecondValueIntGt1 = false;
        boolean viewModelResultDataViewBoolean = false;
        boolean viewModelFirstValueIntGt1 = false;
        boolean viewModelFirstValueIntLtSecond = false;
        // The view model is read once, so the whole pass uses the same one. When it is null, every
        // LiveData below is also null.
        PurchaseHistoryViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d is 0x10 | 0x8 | 0x4 | 0x1: a full invalidation, a new view model, or a change
            // in either page value.
            if ((dirtyFlags & 0x1dL) != 0) {
                MutableLiveData<Integer> viewModelFirstValue1 = null;
                if (viewModel != null) {
                    viewModelFirstValue1 = viewModel.getCurrentPage();
                }
                MutableLiveData<Integer> viewModelSecondValue1 = null;
                if (viewModel != null) {
                    viewModelSecondValue1 = viewModel.getTotalPage();
                }

                // Points slots 0 and 2 at this view model's LiveData, and a null drops the
                // observation for that slot.
                updateLiveDataRegistration(0, viewModelFirstValue1);
                updateLiveDataRegistration(2, viewModelSecondValue1);

                if (viewModelFirstValue1 != null) {
                    viewModelFirstValue = viewModelFirstValue1.getValue();
                }

                if (viewModelSecondValue1 != null) {
                    viewModelSecondValue = viewModelSecondValue1.getValue();
                }

                // page text as "current/total"
                viewModelFirstValueToString = (viewModelFirstValue) + "/";
                // With current page 2 and total 5, the text becomes "2/5". A null value is
                // concatenated as the word null, and safeUnbox turns a null total into 0 for the
                // comparison below.
                viewModelSecondValueInt = ViewDataBinding.safeUnbox(viewModelSecondValue);
                viewModelFirstValueToString = viewModelFirstValueToString + (viewModelSecondValue);
                viewModelSecondValueIntGt1 = (viewModelSecondValueInt) > (1);

                if ((dirtyFlags & 0x1dL) != 0) {
                    // 0x40 and 0x4000 request the current-page comparisons in the next block. 0x20
                    // and 0x2000 mean a total of at most 1, so those comparisons are skipped.
                    if (viewModelSecondValueIntGt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2: a full invalidation, a new view model, or new selected
            // result data.
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<PurchaseHistory.ResultData> viewModelResultData = null;
                if (viewModel != null) {
                    viewModelResultData = viewModel.getSelectedResultData();
                }

                updateLiveDataRegistration(1, viewModelResultData);

                PurchaseHistory.ResultData viewModelResultDataValue = null;
                if (viewModelResultData != null) {
                    viewModelResultDataValue = viewModelResultData.getValue();
                }

                viewModelResultDataViewBoolean = (viewModelResultDataValue) == (null);
                // header is hidden (GONE) while there is no result data
                if (viewModelResultDataViewBoolean) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the hidden header takes up no
                    // space.
                    viewModelResultDataViewVisibilityViewVISIBLEViewGONE = 8;
                } else {
                    viewModelResultDataViewVisibilityViewVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelResultDataViewBoolean) {
                        // 0x100 and 0x80 only record the branch taken; nothing later reads them.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Reached only when the total exceeds 1, and a null current page unboxes to 0. For
        // example, current 1 of 5 gives false for greater than 1 and true for less than the total.
        if ((0x4040L & dirtyFlags) != 0) {
            int viewModelFirstValueInt = ViewDataBinding.safeUnbox(viewModelFirstValue);
            if ((0x40L & dirtyFlags) != 0) {
                viewModelFirstValueIntGt1 = viewModelFirstValueInt > 1;
            }
            if ((0x4000L & dirtyFlags) != 0) {
                viewModelFirstValueIntLtSecond = viewModelFirstValueInt < viewModelSecondValueInt;
            }
        }
        int viewModelFirstValueToStringViewVisibilityM;
        int viewModelFirstValueToStringViewVisibilityM1;
        // Both results are ANDed with total > 1 again, so with a total of 1 or null, both images
        // become INVISIBLE whatever the current page is.
        if ((dirtyFlags & 0x1dL) != 0) {
            // previous/next arrows are only shown when there is more than one page
            viewModelFirstValueIntGt1 = viewModelSecondValueIntGt1 && viewModelFirstValueIntGt1;
            viewModelFirstValueIntLtSecond = viewModelSecondValueIntGt1 && viewModelFirstValueIntLtSecond;
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelFirstValueIntGt1) {
                    // Bits 0x200 to 0x1000 only record which branch ran.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelFirstValueIntLtSecond) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // INVISIBLE keeps a hidden image's space in the layout, unlike GONE.
            if (viewModelFirstValueIntGt1) {
                viewModelFirstValueToStringViewVisibilityM = View.VISIBLE;
            } else {
                viewModelFirstValueToStringViewVisibilityM = View.INVISIBLE;
            }
            // For page 5 of 5 the first image shows and the second is hidden, and for page 3 of 5
            // both show.
            if (viewModelFirstValueIntLtSecond) {
                viewModelFirstValueToStringViewVisibilityM1 = View.VISIBLE;
            } else {
                viewModelFirstValueToStringViewVisibilityM1 = View.INVISIBLE;
            }
        } else {
            // These zeros are never applied, because the setVisibility calls below test the same
            // 0x1d mask.
            viewModelFirstValueToStringViewVisibilityM = 0;
            viewModelFirstValueToStringViewVisibilityM1 = 0;
        }
        if ((0x1aL & dirtyFlags) != 0) {
            this.headerLayout.setVisibility(viewModelResultDataViewVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Only the views under a changed mask are updated, so a result-data change alone
            // leaves the images and label untouched.
            this.imageFirst.setVisibility(viewModelFirstValueToStringViewVisibilityM);
            this.imageSecond.setVisibility(viewModelFirstValueToStringViewVisibilityM1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelFirstValueToString);
        }
    }

}
