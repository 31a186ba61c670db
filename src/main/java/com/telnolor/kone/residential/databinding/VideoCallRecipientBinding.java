/*
 * Binds one recipient row: a nullable Boolean controls whether the action button is enabled and
 * visible, and a String fills the title text. setEnabled and setText each store their value, set
 * their own dirty bit (0x1 or 0x2) and request a rebind. executeBindings takes the accumulated
 * bits under the lock and updates only the views whose bits are set. The row observes nothing, so
 * changes reach the views only through these setters or invalidateAll.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class VideoCallRecipientBinding extends DoorbellVideoCallRecipientsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the icon at slot 3 of the four-slot array from mapBindings; slot 0 is the root
        // layout, and slots 1 and 2 are the title and the action button.
        sViewsWithIds.put(R.id.videoCallRecipient_icon_imageView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public VideoCallRecipientBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoCallRecipientBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (AppCompatButton) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, which lies in both the 0x5 and 0x6 masks, so the first pass
        // writes both the title and the button state.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 and 17 match the ids setEnabled and setText pass to notifyPropertyChanged; a value of
        // another type makes the cast throw ClassCastException.
        if (11 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (17 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // 0x1 is the enabled bit; together with full-refresh bit 0x4 it forms the 0x5 mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // 0x2 is the text bit; together with 0x4 it forms the 0x6 mask, so a text change
            // leaves the button untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that runs during this pass mark its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.String text = this.text;

        boolean androidXDatabindingViewDataBindingSafeUnboxEnabled = false;
        int actionButtonVISIBILITY = 0;

        // Example: setText alone leaves 0x2, which fails the 0x5 test, so the enabled block and
        // the button updates are skipped and only the title is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                androidXDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);

                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= androidXDatabindingViewDataBindingSafeUnboxEnabled ? 0x10L : 0x8L;
                    dirtyFlags |= androidXDatabindingViewDataBindingSafeUnboxEnabled ? 0x10L : 0x8L;
                }

            // read enabled ? View.VISIBLE : View.GONE
            actionButtonVISIBILITY = ((androidXDatabindingViewDataBindingSafeUnboxEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
        // Enabled state and visibility follow one value: true gives an enabled VISIBLE button, and
        // false or null gives a disabled GONE one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxEnabled);
            this.actionButton.setVisibility(actionButtonVISIBILITY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
