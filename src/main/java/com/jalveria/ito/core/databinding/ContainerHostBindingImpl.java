/*
 * Concrete binding for the container host layout. The public constructor maps the root and the
 * navMainPermissionFragment view into a two-slot array, passes both up to ContainerHostBinding and
 * schedules one rebind. There are no variables or observed fields, so no binding pass changes a
 * view; the single dirty bit only records whether that scheduled pass has run, which
 * hasPendingBindings reports.
 */
package com.jalveria.ito.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalveria.ito.core.R;

// Bindings without variables

public class ContainerHostBindingImpl extends ContainerHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the array built by mapBindings receives the view with this id; slot 0 is the
        // root, which is why the array size is 2.
        sViewsWithIds.put(R.id.navMainPermissionFragment, 1);
    }

    // runtime optimization
    private long dirtyFlags = -1L;

    public ContainerHostBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContainerHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] must be a ConstraintLayout and bindings[1] a FragmentContainerView, or these
        // casts throw ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (FragmentContainerView) bindings[1]

                );

        rootLayout.setTag(null);
        setRootTag(root);

        // invalidate list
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModelObject) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock that invalidateAll also takes means a rebind
            // requested during this pass sets the bit again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // There are no bindings
    }

}
