/*
 * Concrete binding for an image-and-description layout with no bindable variables. It maps the
 * root, image and description views and passes them to the base class. Each bind pass only clears
 * the dirty mask and writes no view. setVariable stores nothing, and the single mask bit only
 * records that a bind is pending.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class ItemImageDescriptionBindingImpl extends ContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_image_imageView, 1);
        // The image and description are found by id in slots 1 and 2. The root fills slot 0.
        sViewsWithIds.put(R.id.item_description_textView, 2);
    }

    public ItemImageDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemImageDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                );
        // Clears the binding tag on the root layout before setRootTag ties this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask, so hasPendingBindings reports false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
