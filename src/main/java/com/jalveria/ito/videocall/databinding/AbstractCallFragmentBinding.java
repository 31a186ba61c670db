/*
 * Abstract ViewDataBinding for a call screen: it hands the binding component, root view and local
 * field count to the base class, keeps the end-call button, controls layout and status text as
 * public final fields, and holds a bindable CallViewModel reference for a concrete binding to
 * fill.
 */
package com.jalveria.ito.videocall.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.videocall.CallViewModel;

public abstract class AbstractCallFragmentBinding extends ViewDataBinding {

    public final ImageButton endCallButton;

    public final ConstraintLayout controlsLayout;

    public final TextView statusText;

    @androidx.databinding.Bindable
    protected CallViewModel mViewModel;

    protected AbstractCallFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageButton endCallButton, ImageView multiCallButton,
                                          ImageView cameraButton, ImageView speakerButton,
                                          ConstraintLayout controlsLayout,
                                          Toolbar toolbar, TextView statusText, TextView title,
                                          TextView callTime) {
        super(bindingComponent, root, localFieldCount);

        this.endCallButton = endCallButton;
        this.controlsLayout = controlsLayout;
        this.statusText = statusText;
    }

}
