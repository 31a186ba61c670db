package com.jalveria.ito.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.BR;
import com.jalveria.ito.core.access.keyTag.ui.KeyTagActivatedViewModel;

// Binding of key_tag_activated_fragment: "continue" calls the view model.
public class ImageBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Button continueButton;
    @Nullable
    private KeyTagActivatedViewModel mViewModel;

    private final View.OnClickListener continueClickListener = view -> {
        KeyTagActivatedViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onContinue();
        }
    };

    // runtime optimization
    private long dirtyFlags = -1L;

    public ImageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        continueButton = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        continueButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (KeyTagActivatedViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            continueButton.setOnClickListener(continueClickListener);
        }
    }
}
