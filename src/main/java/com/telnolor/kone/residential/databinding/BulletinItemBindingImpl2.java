/*
 * Binds a list row that holds a single button to its base binding, with no variables and no
 * observed data. Binding therefore only tracks one pending flag, which `executeBindings` clears
 * without touching any view.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class BulletinItemBindingImpl2 extends SingleButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The button's id maps to slot 1 of the bindings array. Slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bulletinItem_markAsRead_button, 1);
    }

    /**
     * Starting at -1 sets every bit, so `hasPendingBindings` reports true until the first
     * `executeBindings` pass.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout bulletinItemLayout;

    public BulletinItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 2 slots: the root at 0 and the button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BulletinItemBindingImpl2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A count of 0 means this binding registers no observable fields, which is why
        // `onFieldChange` always returns false.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1] );
        this.bulletinItemLayout = (ConstraintLayout) bindings[0];
        this.bulletinItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 1 is the only flag this binding uses, and it marks a full refresh.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as handled, without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock; there are no values to push to views.
            mDirtyFlags = 0;
        }
    }
}
