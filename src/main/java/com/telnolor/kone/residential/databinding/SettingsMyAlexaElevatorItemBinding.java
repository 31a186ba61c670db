/*
 * Concrete binding for a settings list item that shows a title, a navigation image and a divider,
 * with no binding expressions. mapBindings finds four views, three by id and the root layout by
 * its tag, and the private constructor passes them to the superclass. Nothing is observed:
 * onFieldChange returns false and executeBindings only clears the flags.
 */
package com.telnolor.kone.residential.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public class SettingsMyAlexaElevatorItemBinding extends AlexaElevatorItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.settings_myAlexaElevatorTitle_textView, 1);
        viewIdMap.put(R.id.settings_myAlexaElevatorNavigation_imageView, 2);
        viewIdMap.put(R.id.settings_myAlexaElevatorDivider_view, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll leaves just 0x1, which
     * executeBindings clears without touching any view.
     */
    private long dirtyFlags = -1L;

    public SettingsMyAlexaElevatorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private SettingsMyAlexaElevatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass: root layout from slot 0, divider from 3,
        // navigation image from 2 and title from 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the root's tag removes the binding tag that mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
