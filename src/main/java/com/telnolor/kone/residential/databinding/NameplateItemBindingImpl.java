/*
 * Shows a nameplate string in a text view inside a list row. `setNameplate` stores the string,
 * sets dirty bit 0x1 and requests a rebind. `executeBindings` then copies the string into the text
 * view whenever that bit or the full-refresh bit 0x2 is set. No LiveData is observed, so the text
 * changes only through the setter or `invalidateAll`.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnolor.kone.residential.R;

public class NameplateItemBindingImpl extends DoorbellNameplateItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow button is found by id at slot 2. The container layout is at slot 0 and the
        // text view at slot 1.
        sViewsWithIds.put(R.id.nameplateItem_arrow_imageButton, 2);
    }

    private long mDirtyFlags = -1;

    public NameplateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 3 slots, indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NameplateItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.containerLayout.setTag(null);
        this.nameplateView.setTag(null);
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
            // 0x2 is the full-refresh bit; the 0x3 mask in `executeBindings` covers it and the
            // nameplate bit 0x1.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id returns false. A non-String value fails
        // the cast.
        if (18 == variableId) {
            setNameplate((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNameplate(String Nameplate) {
        this.mNameplate = Nameplate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setter call during this pass is either shown now or
        // leaves bit 0x1 set for another pass.
        String NameplateValue = mNameplate;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: `setNameplate("A")` sets 0x1, 0x1 & 0x3 is non-zero, and the text view
            // shows "A".
            TextViewBindingAdapter.setText(this.nameplateView, NameplateValue);
        }
    }
}
