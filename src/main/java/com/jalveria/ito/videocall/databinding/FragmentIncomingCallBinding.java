package com.jalveria.ito.videocall.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.FragmentIncomingCallViewModel;
import com.portsip.PortSIPVideoRenderer;

public abstract class FragmentIncomingCallBinding extends ViewDataBinding {

    @Bindable
    protected FragmentIncomingCallViewModel mViewModel;
    public final ConstraintLayout incomingCallRoot;
    public final PortSIPVideoRenderer sipVideoView;
    public final ImageButton acceptButton;
    public final ImageButton declineButton;
    public final TextView callerNameText;

    protected FragmentIncomingCallBinding(Object bindingComponent, View root, int localFieldCount,
                                          ConstraintLayout incomingCallRoot, PortSIPVideoRenderer sipVideoView,
                                          ImageButton acceptButton, ImageButton declineButton, TextView callerNameText) {
        super(bindingComponent, root, localFieldCount);
        this.incomingCallRoot = incomingCallRoot;
        this.sipVideoView = sipVideoView;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.callerNameText = callerNameText;
    }

    public abstract void setViewModel(FragmentIncomingCallViewModel viewModel);
}
