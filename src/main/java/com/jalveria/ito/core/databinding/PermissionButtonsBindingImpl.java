/*
 * Concrete ButtonsBinding for the permission layout. The public constructor maps the root and six
 * id-tagged views into a seven-slot array and passes six of them to ButtonsBinding in its
 * parameter order. It keeps the root in its own field, then invalidateAll schedules a rebind. A
 * view model given through setVariable reaches setPermission, whose body is empty, and
 * executeBindings only clears the dirty bit, so binding changes no view.
 */
package com.jalveria.ito.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.BR;
import com.jalveria.ito.core.R;
import com.jalveria.ito.core.permission.PermissionViewModel;

public class PermissionButtonsBindingImpl extends ButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permissionLeadingImage, 1);
        sViewsWithIds.put(R.id.permissionIconImage, 2);
        sViewsWithIds.put(R.id.permissionSubtitleText, 3);
        sViewsWithIds.put(R.id.permissionTitleText, 4);
        sViewsWithIds.put(R.id.permissionSecondaryButton, 5);
        // Each index must match the cast in the private constructor: slot 6 becomes primaryButton
        // and slot 5 secondaryButton, so swapping two indexes puts views behind the wrong fields.
        sViewsWithIds.put(R.id.permissionPrimaryButton, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // runtime optimization
    private long dirtyFlags = -1L;

    public PermissionButtonsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 7 sizes the array for the root at index 0 plus indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PermissionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Local field count 0: nothing is observed, so onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatButton) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                    , (AppCompatButton) bindings[5]
                , (TextView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // invalidate list
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only non-zero value this class writes, so hasPendingBindings is true from
            // here until executeBindings resets the field to 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModelObject) {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false.
        if (BR.viewModel == variableId) {
            setPermission((PermissionViewModel) viewModelObject);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPermission(@Nullable PermissionViewModel viewModelObject) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // There are no bindings
    }

}
