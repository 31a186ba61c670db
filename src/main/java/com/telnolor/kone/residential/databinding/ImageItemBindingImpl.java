/*
 * Concrete binding for a single-image layout: it maps the root ConstraintLayout to slot 0 and the
 * image view to slot 1 and passes the image to SingleImageBinding. With no view reading a bound
 * value, executeBindings only clears mDirtyFlags, so hasPendingBindings is true from construction
 * until the first pass and again after each invalidateAll.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class ImageItemBindingImpl extends SingleImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 for the root and slot 1 for the image registered in the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit 0x2
        // and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Accepts only id 21, cast to BaseEventHandler; a value of another type would throw
        // ClassCastException at this cast.
        if (21 == variableId) {
            setViewModel((com.telnolor.base.viewmodel.BaseEventHandler) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.telnolor.base.viewmodel.BaseEventHandler ViewModel) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
