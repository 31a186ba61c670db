/*
 * Binds a layout by handing the FragmentContainerView at slot 0 to FragmentContainerBinding as its
 * only bound view. It keeps a dirty-flag word, so invalidateAll and hasPendingBindings behave as
 * in other bindings. setVariable accepts id 21 as a UsersDetailsViewModel, but setViewModel stores
 * nothing and executeBindings only clears the flags, so no data reaches the view.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telnolor.kone.residential.ui.users.UsersDetailsViewModel;

public class UsersDetailsBinding extends FragmentContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both maps are null: there are no included layouts and no id lookups, so only the tag-bound
     * slot 0 view is found.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public UsersDetailsBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        // One slot, holding the view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
            sIncludes, sViewsWithIds));
    }

    private UsersDetailsBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
        // Clears that view's binding tag, records this binding on the root with setRootTag, then
        // schedules the first pass.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast throws ClassCastException for a non-null value of another type, while null
            // passes through.
            setViewModel((UsersDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UsersDetailsViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
