/*
 * Binds a settings location row: setLocationName stores the name and marks it dirty, and the
 * rebind pass writes it into the name text view. The root, container, chevron and divider are
 * resolved once, and only the name text view takes a value.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class SettingsLocationItemBinding2 extends AbstractSettingsLocationItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id; slot 1 is the tagged name text view and slot 0 the root.
        sViewsWithIds.put(R.id.settingsLocationItem_container_constraintLayout, 2);
        sViewsWithIds.put(R.id.settingsLocationItem_chevron_imageView, 3);
        sViewsWithIds.put(R.id.settings_locationsDivider_view, 4);
    }
    private final LinearLayout rootLayout;

    public SettingsLocationItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsLocationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 15 is the location name; a non-String value throws ClassCastException
            // and other ids return false.
            if (15 == variableId) {
                setLocationName((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLocationName(String LocationName) {
        this.locationName = LocationName;
        synchronized(this) {
            // 0x1 marks the name as changed; the pass tests it together with the full-refresh bit
            // 0x2.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are cleared, so a name set during the pass sets its bit again and
        // gets its own pass.
        java.lang.String locationName = this.locationName;

        // Example: the first pass after construction has 0x2 set and binds the initial null name;
        // a later setLocationName("Lobby") sets 0x1 and writes "Lobby".
        if ((dirtyFlags & 0x3l) != 0) {

            // The binding adapter skips the update when the view already shows the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationNameTextView, locationName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationName
        flag 1 (0x2L): null
    flag mapping end*/
}
