/*
 * Wraps an error layout as a HeaderBinding. The public constructor locates a RelativeLayout at
 * slot 0, an ImageView and a TextView, and the private constructor hands them to HeaderBinding. It
 * keeps a dirty-flag word that marks when a rebind is due, but executeBindings only clears that
 * word. The one variable it accepts, id 14, changes nothing on the views.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class ErrorBinding extends HeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index map for mapBindings: views with these ids land at slots 1 and 2 of the returned
        // array. There are no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivKoneLogo, 1);
        sViewsWithIds.put(R.id.tvErrorMessage, 2);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: index 0 plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }

    private ErrorBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
        );
        // Clears the tag that marked this view for lookup, and setRootTag records this binding on
        // the root. invalidateAll then schedules the first pass.
        this.headerLayout.setTag(null);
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
        // Returns true only for id 14, telling the caller that this layout owns the variable.
        // Every other id yields false.
        if (14 == variableId) {
            // The value is cast and then unboxed to boolean, so it must be a non-null Boolean.
            setErrorVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorVisible(boolean ErrorVisible) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is all a pass does, so hasPendingBindings turns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
