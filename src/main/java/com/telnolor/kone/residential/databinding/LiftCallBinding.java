/*
 * Concrete binding for a lift call layout with no bound expressions: it maps the root, a lift-call
 * container, an icon, site-name and status texts and up, down and favourite placeholder containers
 * into a StatusBinding, and its bind pass only clears the dirty flags. It accepts one variable id,
 * forwarded to setLiftCallShown.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolor.kone.residential.R;

public class LiftCallBinding extends StatusBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All eleven child views are found by id into slots 1 to 11; slot 0 is the root layout.
        sViewsWithIds.put(R.id.rlLiftCall, 1);
        sViewsWithIds.put(R.id.ivLiftIcon, 2);
        sViewsWithIds.put(R.id.tvSiteNameLabel, 3);
        sViewsWithIds.put(R.id.tvSiteName, 4);
        sViewsWithIds.put(R.id.tvLiftCall, 5);
        sViewsWithIds.put(R.id.tvLiftLoadingText, 6);
        sViewsWithIds.put(R.id.rlLiftUpPlaceholder, 7);
        sViewsWithIds.put(R.id.btLiftUpPlaceholder, 8);
        sViewsWithIds.put(R.id.tvGroundLevelUpPlaceholder, 9);
        sViewsWithIds.put(R.id.rlLiftDownPlaceholder, 10);
        sViewsWithIds.put(R.id.rlLiftFavoritePlaceholder, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public LiftCallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiftCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed positionally in the superclass constructor's order, which differs from
        // slot order (8, 2, 1, ...); a swapped cast would put a view in the wrong field or fail
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all bindings
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class defines.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null value for id 14 throws NullPointerException when unboxed to the primitive
        // parameter.
        if (14 == variableId) {
            setLiftCallShown((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiftCallShown(boolean LiftCallShown) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags without reading them is the whole pass because no view depends on a
        // variable; afterwards hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
