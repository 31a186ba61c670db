/*
 * Binds a nullable Boolean selected state and a nullable door name onto a single CheckedTextView
 * in a row layout. Each setter records a dirty bit, notifies its property id and requests a
 * rebind. executeBindings then applies only the parts whose bits are set, and nothing is observed
 * for changes.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnolor.kone.residential.R;

public class SettingsLocationItemBinding extends com.telnolor.kone.residential.databinding.UsersDoorSelectionItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id take slots 2 and 3 of the 4-entry bindings array. The root is
        // slot 0 and the text view is slot 1.
        sViewsWithIds.put(R.id.settingsLocationItem_container_constraintLayout, 2);
        sViewsWithIds.put(R.id.settings_locationsDivider_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout2;
    /**
     * Bit 0x1 means selected changed, 0x2 means doorName changed and 0x4 means a full rebind. The
     * value -1 is replaced in the constructor by invalidateAll.
     */
    private long mDirtyFlags = -1;

    public SettingsLocationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsLocationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[3]
                );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.textView0 = (android.widget.CheckedTextView) bindings[1];
        this.textView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
        // Ids 12 and 6 match the ids passed to notifyPropertyChanged by setSelected and
        // setDoorName. Any other id returns false.
        if (12 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setDoorName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDoorName(@Nullable java.lang.String DoorName) {
        this.mDoorName = DoorName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setter called mid-pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.String doorName = mDoorName;
        boolean selectedUnboxed = false;

        // Mask 0x5 is the selected bit combined with the full-rebind bit. safeUnbox turns a null
        // Boolean into false, so the row shows unchecked.
        if ((dirtyFlags & 0x5L) != 0) {
                selectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.textView0.setChecked(selectedUnboxed);
        }
        // Mask 0x6 is the doorName bit combined with the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView0, doorName);
        }
    }

    /**
     * The field is declared last but is final and assigned in the constructor before
     * invalidateAll, so it is set before any bind.
     */
    @NonNull
    private final android.widget.CheckedTextView textView0;
}
