/*
 * Binds a fixed layout of a coordinator layout, a logo, a title, a navigation icon and a divider,
 * with no variables and no observed data. The public constructor maps the inflated view tree into
 * a six-slot array: slot 0 is the root, and slots 1 to 5 are found through the id table built in
 * the static block. The private constructor hands those views to SettingsAlexaDeviceItemBinding
 * and then requests the first rebind. Each rebind only clears the dirty flags.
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

public class AlexDevicesBinding extends SettingsAlexaDeviceItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings. The slot numbers must match the
     * indexes read in the private constructor; for example, the title id goes to slot 3, which is
     * cast to TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so that every bit counts as dirty before the first rebind. invalidateAll in the
     * constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.settings_alexDevicesLogo_coordinatorLayout, 1);
        AlexDevicesBinding.sViewsWithIds.put(R.id.settings_alexDevicesLogo_imageView, 2);
        AlexDevicesBinding.sViewsWithIds.put(R.id.settings_alexDevicesTitle_textView, 3);
        AlexDevicesBinding.sViewsWithIds.put(R.id.settings_alexDevicesNavigation_imageView, 4);
        AlexDevicesBinding.sViewsWithIds.put(R.id.settings_alexDevicesDivider_view, 5);
    }
    
    public AlexDevicesBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, AlexDevicesBinding.sIncludes, AlexDevicesBinding.sViewsWithIds));
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
    
    private AlexDevicesBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 0 is the root ConstraintLayout. A local field count of 0 means no observables are
        // tracked.
        super(bindingComponent, view, 0, (View) array[5], (CoordinatorLayout) array[1], (ImageView) array[2], (ImageView) array[4], (TextView) array[3], (ConstraintLayout) array[0]);
        super.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        // Marks the binding dirty and asks for the first rebind.
        this.invalidateAll();
    }
}
