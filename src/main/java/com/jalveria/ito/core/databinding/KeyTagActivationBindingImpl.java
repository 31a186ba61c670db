package com.jalveria.ito.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.BR;
import com.jalveria.ito.core.access.keyTag.ui.KeyTagActivationViewModel;

// Binding of key_tag_activation: "activate now" and "later" call the view model.
public class KeyTagActivationBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Button activateButton;
    @NonNull
    public final Button laterButton;
    @Nullable
    private KeyTagActivationViewModel mViewModel;

    private final View.OnClickListener activateClickListener = view -> {
        KeyTagActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onActivateKeyTag();
        }
    };
    private final View.OnClickListener laterClickListener = view -> {
        KeyTagActivationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onActivateKeyTagLater();
        }
    };

    // runtime optimization
    private long dirtyFlags = -1L;

    public KeyTagActivationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private KeyTagActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        activateButton = (Button) bindings[1];
        laterButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        activateButton.setTag(null);
        laterButton.setTag(null);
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
            mViewModel = (KeyTagActivationViewModel) variable;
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
            activateButton.setOnClickListener(activateClickListener);
            laterButton.setOnClickListener(laterClickListener);
        }
    }
}
