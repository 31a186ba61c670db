/*
 * Binds a layout whose root is a single TextView, which is handed to TextViewBinding. No variables
 * or observables are involved, so the dirty flags only record whether the first, empty rebind has
 * run.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends TextViewBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 until invalidateAll in the constructor sets it to 1; executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        // Null because no view is looked up by id; mapBindings has a single slot, the root.
        sViewsWithIds = null;
    }
    
    public SingleTextBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, SingleTextBinding.sIncludes, SingleTextBinding.sViewsWithIds));
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
    
    private SingleTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (TextView) array[0]);
        // Clears the root's mapping tag now that slot 0 has been filled.
        super.textView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
