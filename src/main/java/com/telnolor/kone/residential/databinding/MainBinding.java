/*
 * Binds the main layout's progress view to a MainViewModel through three LiveData values.
 * progressVisible sets the view's visibility, progressText sets its label, and
 * progressWithNavigation sets a top offset taken from one of two dimension resources. Each
 * LiveData has its own observer slot and dirty bit. onFieldChange marks only the bit of the value
 * that changed, and executeBindings recomputes only the view properties that depend on it. Setting
 * the view model or calling invalidateAll sets bits shared by all three paths.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.main.MainViewModel;

public class MainBinding extends AbstractMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with id navMainFragment is found by id, into slot 2; slot 1 is the tagged
        // progress view and slot 0 the root.
        sViewsWithIds.put(R.id.navMainFragment, 2);
    }
    private final CoordinatorLayout rootLayout;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives slots 0, 1 and 2 for the progressVisible,
        // progressWithNavigation and progressText observers.
        super(bindingComponent, root, 3
            , (com.jalveria.ito.core.tochange.KoneProgress) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.progressView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is part of all three masks, so every progress
                // property is rebound.
                mDirtyFlags = 0x10l;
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
            // Variable id 21 is the view model; other ids return false, and a value of another
            // type throws ClassCastException.
            if (21 == variableId) {
                setViewModel((MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(MainViewModel ViewModel) {
        this.mainViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model as replaced; like 0x10 it is in every mask, so all three
            // LiveData are re-read and re-registered from the new model.
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a LiveData change during this pass sets a
            // fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisible = null;
        java.lang.Boolean viewModelProgressVisibleGetValue = null;
        java.lang.Boolean viewModelProgressVisibleGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProgressText = null;
        com.telnolor.kone.residential.ui.main.MainViewModel viewModel = mainViewModel;
        int viewModelProgressVisibleViewVISIBLEViewGONE = 0;
        float progressViewProgressWithNavigationProgressViewResourcesGetDimensionProgressWithNavigationR = 0f;
        java.lang.String viewModelProgressTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressWithNavigation = null;
        java.lang.Boolean viewModelProgressWithNavigationGetValue = null;
        java.lang.Boolean viewModelProgressWithNavigationGetValueBoolean = false;

        // 0x1f is the union of all five input bits; if none is set, nothing below can change.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is progressVisible (0x1), view model (0x8) and full refresh (0x10). Example: a
            // value of true gives VISIBLE, while a null model, LiveData or value is treated as
            // false and gives GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisible
                        viewModelProgressVisible = viewModel.isProgressVisible();
                    }
                    // Slot 0 follows whichever LiveData the current model returns, and the
                    // observer is dropped when there is none.
                    updateLiveDataRegistration(0, viewModelProgressVisible);


                    if (viewModelProgressVisible != null) {
                        // read viewModel.progressVisible.getValue()
                        viewModelProgressVisibleGetValue = viewModelProgressVisible.getValue();
                    }


                    if (viewModelProgressVisibleGetValue != null) {
                        // read viewModel.progressVisible.getValue().booleanValue()
                        viewModelProgressVisibleGetValueBoolean = viewModelProgressVisibleGetValue.booleanValue();
                    }


                    // Notes the branch taken in bits 0x40 and 0x20 of the local copy only.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelProgressVisibleGetValueBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // read viewModel.progressVisible.getValue().booleanValue() ? View.VISIBLE : View.GONE
                    viewModelProgressVisibleViewVISIBLEViewGONE = ((viewModelProgressVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is progressWithNavigation (0x2), view model (0x8) and full refresh (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressWithNavigation
                    viewModelProgressWithNavigation = viewModel.isProgressWithNavigation();
                }
                updateLiveDataRegistration(1, viewModelProgressWithNavigation);


                if (viewModelProgressWithNavigation != null) {
                    // read viewModel.progressWithNavigation.getValue()
                    viewModelProgressWithNavigationGetValue = viewModelProgressWithNavigation.getValue();
                }


                if (viewModelProgressWithNavigationGetValue != null) {
                    // read viewModel.progressWithNavigation.getValue().booleanValue()
                    viewModelProgressWithNavigationGetValueBoolean = viewModelProgressWithNavigationGetValue.booleanValue();
                }


                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelProgressWithNavigationGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.progressWithNavigation.getValue().booleanValue() ? @dimen/toolbar_height : @dimen/zero
                    progressViewProgressWithNavigationProgressViewResourcesGetDimensionProgressWithNavigationR = viewModelProgressWithNavigationGetValueBoolean ? progressView.getResources().getDimension(R.dimen.toolbar_height) : progressView.getResources().getDimension(R.dimen.zero);
            }
            // 0x1c is progressText (0x4), view model (0x8) and full refresh (0x10); the text stays
            // null when the model, the LiveData or its value is missing.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(2, viewModelProgressText);


                    if (viewModelProgressText != null) {
                        // read viewModel.progressText.getValue()
                        viewModelProgressTextGetValue = viewModelProgressText.getValue();
                    }
            }
        }
        // Each view update uses the same mask as the computation it reads, so no update applies a
        // value that this pass did not compute.
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressView.setVisibility(viewModelProgressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: if only progressText changed, only 0x4 is set, so the text is re-applied
            // while visibility and offset are left as they are.
            com.telnolor.kone.residential.utilities.helper.ViewBindingsKt.setProgressText(this.progressView, viewModelProgressTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.telnolor.kone.residential.utilities.helper.ViewBindingsKt.setTopOffset(this.progressView, progressViewProgressWithNavigationProgressViewResourcesGetDimensionProgressWithNavigationR);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onProgressVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onProgressWithNavigationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onProgressTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onProgressVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProgressVisible, int fieldId) {
        // Field id 0 means the LiveData value changed; returning true lets the base class schedule
        // a rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressWithNavigationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProgressWithNavigation, int fieldId) {
        // Same pattern for slot 1, which marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProgressText, int fieldId) {
        // Same pattern for slot 2, which marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x10; bits 0x20 to
     * 0x100 are only ever set on the local copy during a pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): viewModel.progressVisible
        flag 1 (0x2l): viewModel.progressWithNavigation
        flag 2 (0x4l): viewModel.progressText
        flag 3 (0x8l): viewModel
        flag 4 (0x10l): null
        flag 5 (0x20l): viewModel.progressVisible.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40l): viewModel.progressVisible.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80l): viewModel.progressWithNavigation.getValue().booleanValue() ? @dimen/toolbar_height : @dimen/zero
        flag 8 (0x100l): viewModel.progressWithNavigation.getValue().booleanValue() ? @dimen/toolbar_height : @dimen/zero
    flag mapping end*/
}
