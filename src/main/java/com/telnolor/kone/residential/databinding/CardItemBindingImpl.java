/*
 * Loads a photo path string into the image inside a card by passing it to the loadImage binding
 * helper. Setting the path, directly or through setVariable with id 10, stores it, sets bit 0x1 in
 * mDirtyFlags, fires a property change with the same id and requests a rebind. executeBindings
 * later takes and clears the flags under the object lock and reloads the image when the path bit
 * or the full-refresh bit 0x2 is set.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CardItemBindingImpl extends CallLogListPhotoItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two view slots are mapped; the constructor below casts slot 0 to the card and slot 1 to
        // the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.photoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (10 == variableId) {
            setPhotoPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPhotoPath(java.lang.String PhotoPath) {
        this.photoPath = PhotoPath;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        java.lang.String callLogListPhotoItemViewModelPhotoPath = photoPath;

        // Mask 0x3 tests both bits: right after construction the flags are 0x2, so 0x2 & 0x3 is
        // nonzero and the image load runs even while photoPath is still null; a later setPhotoPath
        // leaves 0x1 and loads again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnolor.kone.residential.utilities.helper.ViewBindingsKt.loadImage(this.photoImage, callLogListPhotoItemViewModelPhotoPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoPath
        flag 1 (0x2L): null
    flag mapping end*/
}
