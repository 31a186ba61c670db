/*
 * Binds the doorbell layout to a DoorbellViewModel. A view model set through setViewModel or
 * setVariable marks a dirty bit and schedules a rebind. executeBindings then reads the model's
 * nameplatesAddAble LiveData to show or hide the nameplate container, and changes to that LiveData
 * come back through onFieldChange as their own dirty bit. Dirty bits are read and written only
 * while synchronized on the binding. The add-nameplate button's listener uses this binding as its
 * ClickHandler, and onViewClicked forwards to the model's onCreateNewNameplate.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.listeners.ClickListener;
import com.telnolor.kone.residential.ui.doorbell.DoorbellViewModel;
import com.jalveria.ito.core.tochange.bindings.DividerUtils;

public class DoorbellBinding extends AbstractDoorbellBinding implements  ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 are found by view id; slots 1 to 3 are views the layout tags for binding,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.intercomFragment_errorBanner_view, 4);
        sViewsWithIds.put(R.id.callLog_nameplates_nestedScrollView, 5);
        sViewsWithIds.put(R.id.callLog_nameplatesContainer_constraintLayout, 6);
        sViewsWithIds.put(R.id.callLog_nameplate_textView, 7);
        sViewsWithIds.put(R.id.callLog_bottomSheetSwipeBar_view, 8);
        sViewsWithIds.put(R.id.callLog_BottomSheetTitle_textView, 9);
        sViewsWithIds.put(R.id.callLog_BottomSheetDivider_view, 10);
        sViewsWithIds.put(R.id.callLog_entries_recyclerView, 11);
    }
    private final CoordinatorLayout rootLayout;
    private final android.view.View.OnClickListener addNameplateListener;

    public DoorbellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DoorbellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData observer slot used for
        // nameplatesAddAble. Arguments are positional, so their order must follow the base
        // constructor's parameter list; swapping two views of the same type would still compile.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.jalveria.ito.core.tochange.banner.BannerView) bindings[4]
            );
        // The binding tags on the tagged views (slots 3, 2 and 1) and on the root are cleared once
        // they have been resolved.
        this.addNameplateButton.setTag(null);
        this.nameplatesContainer.setTag(null);
        this.callLogEntriesRecyclerView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is built with source id 1; onViewClicked does not inspect the id, since
        // this layout has a single click binding.
        addNameplateListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is the only bit that triggers the one-time
                // listener and divider setup, and it also satisfies the 0x7 mask, so visibility is
                // recomputed too.
                mDirtyFlags = 0x4l;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 21 is the view model; any other id returns false, so the caller learns
            // this layout does not declare it. A value of the wrong type throws
            // ClassCastException.
            if (21 == variableId) {
                setViewModel((DoorbellViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(DoorbellViewModel ViewModel) {
        this.doorbellViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, which makes the next pass re-read
            // and re-register its LiveData.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNameplatesAddAble = null;
        java.lang.Boolean viewModelNameplatesAddAbleGetValue = null;
        java.lang.Boolean viewModelNameplatesAddAbleGetValueBoolean = false;
        com.telnolor.kone.residential.ui.doorbell.DoorbellViewModel viewModel = doorbellViewModel;
        int viewModelNameplatesAddAbleViewVISIBLEViewGONE = 0;

        // Bits 0x1, 0x2 and 0x4 all feed the container visibility, so any of them recomputes it.
        // Example: a model whose nameplatesAddAble holds true resolves to VISIBLE, while a null
        // model, LiveData or value falls back to false and gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameplatesAddAble
                    viewModelNameplatesAddAble = viewModel.getNameplatesAddAble();
                }
                // Observes the current LiveData in slot 0 and replaces any earlier registration;
                // passing null when there is no view model drops the observer.
                updateLiveDataRegistration(0, viewModelNameplatesAddAble);


                if (viewModelNameplatesAddAble != null) {
                    // read viewModel.nameplatesAddAble.getValue()
                    viewModelNameplatesAddAbleGetValue = viewModelNameplatesAddAble.getValue();
                }


                if (viewModelNameplatesAddAbleGetValue != null) {
                    // read viewModel.nameplatesAddAble.getValue().booleanValue()
                    viewModelNameplatesAddAbleGetValueBoolean = viewModelNameplatesAddAbleGetValue.booleanValue();
                }


                // Records the branch taken in bits 0x10 (visible) and 0x8 (gone), in the local
                // copy only.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelNameplatesAddAbleGetValueBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.nameplatesAddAble.getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelNameplatesAddAbleViewVISIBLEViewGONE = ((viewModelNameplatesAddAbleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on a full refresh, so the click listener and the divider drawable are set on
        // the first pass and after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addNameplateButton.setOnClickListener(addNameplateListener);
            DividerUtils.setDivider(this.callLogEntriesRecyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.callLogEntriesRecyclerView.getContext(), R.drawable.nameplate_divider));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nameplatesContainer.setVisibility(viewModelNameplatesAddAbleViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameplatesAddAbleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onNameplatesAddAbleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> NameplatesAddAble, int fieldId) {
        // Field id 0 means the observed value changed; setting 0x1 and returning true has the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telnolor.kone.residential.ui.doorbell.DoorbellViewModel viewModel = doorbellViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCreateNewNameplate();
        }
    }
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x4; only bits 0x1, 0x2 and
     * 0x4 are ever stored here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel.nameplatesAddAble
        flag 1 (0x2l): viewModel
        flag 2 (0x4l): null
        flag 3 (0x8l): viewModel.nameplatesAddAble.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10l): viewModel.nameplatesAddAble.getValue().booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
