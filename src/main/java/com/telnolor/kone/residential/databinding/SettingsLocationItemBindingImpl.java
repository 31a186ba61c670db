/*
 * Binds a location row's name and favourite state into a CheckedTextView: the name becomes its
 * text and the Boolean its checked state. Each setter stores its value in the inherited field,
 * sets its own bit (0x1 for the name, 0x2 for the favourite), fires a property change with the
 * matching id and requests a rebind; invalidateAll sets 0x4 instead. executeBindings snapshots and
 * clears the flags under the lock, then touches only the properties whose bits, or the
 * full-refresh bit, are set.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class SettingsLocationItemBindingImpl extends SettingsFavouriteElevatorItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsLocationItem_container_constraintLayout, 2);
        sViewsWithIds.put(R.id.settings_locationsDivider_view, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.CheckedTextView locationCheckBox;

    public SettingsLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, the check box 1, the container 2 and the divider 3; the check box is
        // not in the id table but is still read from slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationCheckBox = (android.widget.CheckedTextView) bindings[1];
        this.locationCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 7 and 8 select the name and favourite setters; any other id returns false.
        if (7 == variableId) {
            setFavouriteName((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setFavourite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFavouriteName(java.lang.String FavouriteName) {
        this.favouriteName = FavouriteName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFavourite(java.lang.Boolean Favourite) {
        this.favourite = Favourite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingsLocationItemViewModelFavouriteName = favouriteName;
        java.lang.Boolean settingsLocationItemViewModelFavourite = favourite;
        boolean settingsLocationItemViewModelFavouriteSettingsLocationItemViewModelFavourite = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so setFavourite(null) leaves the row
            // unchecked instead of throwing on unboxing.
            settingsLocationItemViewModelFavouriteSettingsLocationItemViewModelFavourite = androidx.databinding.ViewDataBinding.safeUnbox(settingsLocationItemViewModelFavourite);
        }
        // Mask 0x5 is name or full refresh: setFavouriteName alone gives 0x1 and updates the text,
        // while setFavourite alone gives 0x2, fails this test and leaves the text untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationCheckBox, settingsLocationItemViewModelFavouriteName);
        }
        // Mask 0x6 is favourite or full refresh; after construction the flags are 0x4, so both the
        // text and the check state are written on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.locationCheckBox.setChecked(settingsLocationItemViewModelFavouriteSettingsLocationItemViewModelFavourite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favouriteName
        flag 1 (0x2L): favourite
        flag 2 (0x4L): null
    flag mapping end*/
}
