/*
 * Concrete binding for a recipient selection row with three bindable values: enabled,
 * recipientName and selected. Each setter records its value and sets its bit in a dirty mask, then
 * requests a rebind. executeBindings copies and clears the mask under the lock and writes only the
 * views whose bits are set. setVariable lets generic code assign the same values by
 * binding-resource id. Bit 3 stands for a full rebind, and invalidateAll sets it at the end of
 * construction, so the first pass writes every view.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class DoorbellVideoCallRecipientsItemBindingImpl extends DoorbellVideoCallRecipientItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs an id entry (slot 3). The other views fill slots 0 to 2 through
        // their binding tags.
        sViewsWithIds.put(R.id.videoCallRecipientSelectionItem_divider_view, 3);
    }

    public DoorbellVideoCallRecipientsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array of size 4 covers slots 0 to 3, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DoorbellVideoCallRecipientsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        // Clears the binding tags left on the inflated views. setRootTag then ties this binding to
        // the root so it can be found from the view.
        this.selectionIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with only the full-rebind bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means the views lag behind the stored
            // values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The numbers are binding-resource ids. An unknown id changes nothing and returns false.
        if (19 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (17 == variableId) {
            setRecipientName((String) variable);
        }
        else if (1 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 2 is the selected flag. The lock keeps this update from racing with
            // executeBindings, which reads and clears the mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // requestRebind only schedules a pass, so several setters called in a row are applied
        // together in one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setRecipientName(String RecipientName) {
        this.mRecipientName = RecipientName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter running during the
            // pass adds fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        java.lang.String recipientName = mRecipientName;
        java.lang.Boolean selected = mSelected;
        boolean selectedValue = false;
        int subtitleVisibility;
        // 0x9 is bit 0 (enabled) plus bit 3 (full rebind), so subtitle visibility is recomputed
        // when enabled changes or on a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset enabled value hides the
            // subtitle.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x9L) != 0) {
                if(enabledValue) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the row does
            // not shift.
            subtitleVisibility = enabledValue ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            subtitleVisibility = 0;
        }
        // 0xc is bit 2 (selected) plus bit 3. For example, after only setSelected(true) the mask
        // is 0x4: 0x4 & 0xc is nonzero, so the title is updated, while 0x4 & 0xa is zero, so the
        // text stays as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The title's enabled state follows selected, while the enabled variable drives only
            // the subtitle's visibility.
            this.titleText.setEnabled(selectedValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa covers recipientName (bit 1) and the full-rebind bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recipientName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    // bit 0: enabled, bit 1: recipientName, bit 2: selected, bit 3: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
