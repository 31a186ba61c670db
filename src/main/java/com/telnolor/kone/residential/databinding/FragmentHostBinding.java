/*
 * Binds a layout whose root is a FragmentContainerView and which has no binding expressions. The
 * root itself is slot 0 and becomes fragmentContainer. The event-handler variable is accepted but
 * not stored, and each rebind pass just clears the dirty bits.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.base.viewmodel.BaseEventHandler;

public class FragmentHostBinding extends AbstractFragmentHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so mapBindings resolves only the root into its single
        // slot.
        sViewsWithIds = null;
    }

    public FragmentHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        // The root's binding tag is cleared before setRootTag stores this binding on the root
        // view.
        this.fragmentContainer.setTag(null);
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
            // Variable id 21 is cast to BaseEventHandler, so a value of another type throws
            // ClassCastException; other ids return false.
            if (21 == variableId) {
                setEventHandler((BaseEventHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEventHandler(BaseEventHandler EventHandler) {
        // No expression in this layout reads the variable.
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the bits is the whole pass, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
