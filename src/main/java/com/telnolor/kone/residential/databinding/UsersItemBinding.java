/*
 * Binds a user list item layout that has no binding variables and observes no data. It only
 * locates its views, the root by binding tag and five children by id, and hands them to the parent
 * class. The dirty flag exists to satisfy the binding base class, and executeBindings only clears
 * it.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class UsersItemBinding extends UsersListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    /**
     * All ones until the constructor's invalidateAll sets it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable (int variableId, Object variable)  {
        // Any variable id is reported as set and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only resets the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    public UsersItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 view slots: 0 is the tagged root, and 1 to 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UsersItemBinding(DataBindingComponent bindingComponent, View root, Object[] obj) {
        // Zero LiveData slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0,
                (ImageView) obj[2], (TextView) obj[4],
                (TextView) obj[3], (CoordinatorLayout) obj[1], (ImageView) obj[5]);
        this.mRootLayout = (ConstraintLayout) obj[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {

        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usersItem_type_coordinatorLayout, 1);
        sViewsWithIds.put(R.id.usersItem_type_imageView, 2);
        sViewsWithIds.put(R.id.usersItem_title_textView, 3);
        sViewsWithIds.put(R.id.usersItem_notes_textView, 4);
        sViewsWithIds.put(R.id.usersItem_navigation_imageView, 5);
    }
}
