package com.jalveria.ito.videocall.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.BR;
import com.jalveria.ito.videocall.Call;
import com.jalveria.ito.videocall.FragmentIncomingCallViewModel;
import com.portsip.PortSIPVideoRenderer;

public class FragmentIncomingCallBindingImpl extends FragmentIncomingCallBinding {

    // dirty bits: 0x1 visibility, 0x2 acceptVisible, 0x4 currentCall, 0x8 view model, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentIncomingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentIncomingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (PortSIPVideoRenderer) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (TextView) bindings[4]
        );
        this.incomingCallRoot.setTag(null);
        this.sipVideoView.setTag(null);
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.callerNameText.setTag(null);
        this.acceptButton.setOnClickListener(v -> { FragmentIncomingCallViewModel vm = mViewModel; if (vm != null) vm.acceptCall(); });
        this.declineButton.setOnClickListener(v -> { FragmentIncomingCallViewModel vm = mViewModel; if (vm != null) vm.declineCall(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            setViewModel((FragmentIncomingCallViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FragmentIncomingCallViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        FragmentIncomingCallViewModel viewModel = mViewModel;
        ObservableInt visibility = viewModel != null ? viewModel.getVisibility() : null;
        ObservableBoolean acceptVisible = viewModel != null ? viewModel.getAcceptVisible() : null;
        ObservableField<Call> currentCall = viewModel != null ? viewModel.getCurrentCall() : null;
        updateRegistration(0, visibility);
        updateRegistration(1, acceptVisible);
        updateRegistration(2, currentCall);
        this.sipVideoView.setVisibility(visibility != null ? visibility.get() : View.INVISIBLE);
        this.acceptButton.setVisibility(acceptVisible == null || acceptVisible.get() ? View.VISIBLE : View.INVISIBLE);
        Call call = currentCall != null ? currentCall.get() : null;
        this.callerNameText.setText(call != null ? call.getCallerName() : null);
    }
}
