/*
 * Binds a loading screen by watching the view model's progress-text LiveData and passing its
 * current value to the progress view through ViewBindingsKt.setLoadingText. Setting the view model
 * sets bit 0x2, and the next binding pass registers that model's LiveData in observed slot 0.
 * Whenever that LiveData emits, onFieldChange sets bit 0x1. Either change makes executeBindings
 * read the value again.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.telnolor.kone.residential.utilities.helper.ViewBindingsKt;

public class LoadingBindingImpl extends LoadingBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a progress-text change, 0x2 a view model change and 0x4 a full rebind. The
     * starting value -1 is replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1;

    public LoadingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root)
    {
        // The two slots are the root layout at index 0 and the progress view at index 1. No views
        // are mapped by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings)
    {
        // The 1 is the number of observed fields, matching local field id 0 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 1
                , (com.jalveria.ito.core.tochange.KoneProgress) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.progress.setTag(null);
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id reports no change.
                return onChangeProgressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressText(androidx.lifecycle.MutableLiveData<java.lang.String> ProgressText, int fieldId) {
        // Only a notification with field id 0 marks the text dirty; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((com.telnolor.kone.residential.ui.loading.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 21, so the caller can tell the variable is not
            // used here.
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnolor.kone.residential.ui.loading.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telnolor.kone.residential.ui.loading.LoadingViewModel viewModel = this.mViewModel;
        LiveData<java.lang.String> viewModelProgressText = null;
        java.lang.String viewModelProgressTextValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressText
                    viewModelProgressText = viewModel.getProgressText();
                }
                // This swaps the LiveData observed in slot 0 for the current model's, so replacing
                // the view model stops updates from the old one. When there is no view model, null
                // is passed.
                updateLiveDataRegistration(0, viewModelProgressText);


                // Until the LiveData holds a value, getValue returns null, and that null is passed
                // to setLoadingText as it is.
                if (viewModelProgressText != null) {
                    // read viewModel.progressText.getValue()
                    viewModelProgressTextValue = viewModelProgressText.getValue();
                }
        }
        // This is the same condition as above, so the text is reapplied on every pass.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingsKt.setLoadingText(this.progress, viewModelProgressTextValue);
        }
    }
}
