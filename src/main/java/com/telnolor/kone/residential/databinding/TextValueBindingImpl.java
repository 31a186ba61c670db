/*
 * Concrete binding for a single-value layout. setValue stores a string, marks bit 0 dirty and
 * requests a rebind. executeBindings then writes the stored string into the one text view whenever
 * that bit or the full-rebind bit (bit 1) is set. The layout has no id-mapped views, so
 * mapBindings finds the root and the text view through their binding tags.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextValueBindingImpl extends SingleFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed because both views are found by binding tag.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    public TextValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Both views' binding tags are cleared before setRootTag ties this binding to the root.
        this.mboundView1.setTag(null);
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
                // Sets the full-rebind bit so the first pass writes the text even if setValue was
                // never called.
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
        // 5 is the binding id for value. Passing a non-String object here throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValue(String Value) {
        // The string goes into the inherited text field, which executeBindings reads on the next
        // pass.
        this.text = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = text;
        // 0x3 covers the value bit and the full-rebind bit. For example, setValue after the first
        // bind leaves the mask at 0x1, which matches 0x3 and rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
    }

    // bit 0: value, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
