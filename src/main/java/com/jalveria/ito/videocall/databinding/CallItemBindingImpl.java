package com.jalveria.ito.videocall.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.BR;
import com.jalveria.ito.videocall.CallViewModel;

public class CallItemBindingImpl extends AbstractCallFragmentBinding {

    private long mDirtyFlags = -1L;

    public CallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CallItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], null, null, null,
            (ConstraintLayout) bindings[0], null, (TextView) bindings[2], null, null);
        this.controlsLayout.setTag(null);
        this.endCallButton.setTag(null);
        this.statusText.setTag(null);
        this.endCallButton.setOnClickListener(v -> { CallViewModel vm = mViewModel; if (vm != null) vm.hangUp(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.mViewModel = (CallViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
