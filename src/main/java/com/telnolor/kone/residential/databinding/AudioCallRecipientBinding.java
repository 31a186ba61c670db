/*
 * Binds one audio-call recipient row: the recipient name goes to nameView, and a nullable selected
 * flag decides whether the doorbell button is enabled and shown. Setters store the value, set a
 * dirty bit under the object lock and request a rebind. executeBindings then takes and clears the
 * bits in one step and updates only the views whose inputs changed. The constructor calls
 * invalidateAll, so the first pass treats every input as changed.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class AudioCallRecipientBinding extends DoorbellAudioCallRecipientsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, into slot 3; slots 1 and 2, the name and button, come from
        // layout tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.audioCallRecipient_icon_imageView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0x1: selected changed, bit 0x2: recipientName changed, bit 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public AudioCallRecipientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AudioCallRecipientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.nameView.setTag(null);
        this.doorbellButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all bindings
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks executeBindings tests, 0x5 and 0x6, so it alone
                // refreshes every view; it also replaces the starting -1.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the one setSelected announces and 17 the one setRecipientName announces; other
        // ids return false with nothing changed.
        if (11 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setRecipientName((java.lang.String) variable);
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
            // OR-ing keeps bits that other setters set and no pass has consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setRecipientName(@Nullable java.lang.String RecipientName) {
        this.mRecipientName = RecipientName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear share the lock, so a setter running during this pass sets its bit
            // again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selectedBoolean = mSelected;
        java.lang.String recipientName = mRecipientName;
        // field values
        boolean selectedBooleanGetValue = false;
        int selectedBooleanJavaLangBooleanFalseVISIBLEViewGONE = 0;
        // selected
        if ((dirtyFlags & 0x5L) != 0) {
                // read selected, null counts as false
                selectedBooleanGetValue = ViewDataBinding.safeUnbox(selectedBoolean);

                if((dirtyFlags & 0x5L) != 0) {
                    if(selectedBooleanGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // selected ? View.VISIBLE : View.GONE
                selectedBooleanJavaLangBooleanFalseVISIBLEViewGONE = ((selectedBooleanGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 is name-changed or full rebind; a change to selected alone leaves the text
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, recipientName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: selected null or FALSE unboxes to false, giving a disabled, GONE button;
            // TRUE gives an enabled, VISIBLE one.
            this.doorbellButton.setEnabled(selectedBooleanGetValue);
            this.doorbellButton.setVisibility(selectedBooleanJavaLangBooleanFalseVISIBLEViewGONE);
        }
    }
}
