/*
 * Concrete binding for an image layout with no variables. The public constructor maps the root
 * ConstraintLayout and the imageContent view into a two-slot array. The ImageView goes to
 * ImageBinding2, and the root is kept in this class's rootLayout field. invalidateAll then sets
 * the one dirty bit and requests a rebind, and executeBindings only clears that bit.
 */
package com.jalveria.ito.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.R;

// Bindings without variables

public class ImageBindingImpl2 extends ImageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is read back as the ImageView passed to the superclass constructor.
        sViewsWithIds.put(R.id.imageContent, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // runtime optimization
    private long dirtyFlags = -1L;

    public ImageBindingImpl2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]

                );

        // The root sits in slot 0. It is assigned after super returns because a field of this
        // class cannot be set before the superclass constructor has run.
        rootLayout = (ConstraintLayout) bindings[0];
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

        // The snapshot and reset happen together under the lock that invalidateAll also takes, so
        // a request made during the pass stays pending for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // There are no bindings
    }

}
