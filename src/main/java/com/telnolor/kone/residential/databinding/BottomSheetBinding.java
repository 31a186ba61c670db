/*
 * Concrete binding for the bottom sheet layout, which has no bound variables. The constructor maps
 * the inflated views, passes the RecyclerView to the base field and marks the binding dirty;
 * executeBindings then only clears that flag.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;

public class BottomSheetBinding extends BaseBottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout itemHolderLayout;

    static {
        // The RecyclerView's id puts it in slot 1 of the mapped view array; slot 0 holds the root
        // LinearLayout.
        sViewsWithIds.put(R.id.bottomSheet_itemHolder_recyclerView, 1);
    }

    public BottomSheetBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects two views, the root and the RecyclerView, into the array that the
        // private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 set before the first invalidateAll, means a binding
            // pass is still due.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    private BottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[1]);
        // Starting at -1 sets every bit; invalidateAll below narrows this to bit 1 and schedules
        // the first binding pass.
        this.dirtyFlags = -1;
        this.itemHolderLayout = (LinearLayout) objArr[0];
        this.itemHolderLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions to bind, a pass only clears the flag, so hasPendingBindings reports
        // false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
