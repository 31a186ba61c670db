/*
 * Concrete bulletin row binding that maps the inflated view tree into a six-slot array and hands
 * the views to the abstract parent. It has no variables and observes no fields, so a binding pass
 * only clears the dirty flag that invalidateAll set. hasPendingBindings reports whether that flag
 * is still set.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class BulletinItemBindingImpl extends BulletinItemBinding2 {

    // Views
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 of the bindings array come from these ids; slot 0 holds the root layout, which
     * the constructor passes as the parent's ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bulletinItem_unread_imageView, 1);
        sViewsWithIds.put(R.id.bulletinItem_title_textView, 2);
        sViewsWithIds.put(R.id.bulletinItem_date_textView, 3);
        sViewsWithIds.put(R.id.bulletinItem_arrow_imageView, 4);
        sViewsWithIds.put(R.id.bulletinItem_previewMessage_textView, 5);
    }

    /**
     * Starts with all bits set, so the row counts as pending until the first executeBindings;
     * invalidateAll then narrows the flag to 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public BulletinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array size: the root at index 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BulletinItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange reporting no change for any
        // id.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Clearing the root's tag removes the layout tag used during mapping, and setRootTag
        // records this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    /**
     * Reports every variable id as set without storing anything, because this layout has no
     * variables to receive.
     */
    @Override
    public boolean setVariable(int viewId, @Nullable Object propertyId) {
        return true;
    }
}
