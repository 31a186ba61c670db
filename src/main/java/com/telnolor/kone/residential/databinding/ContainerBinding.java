/*
 * Abstract binding base that exposes a container layout's root ConstraintLayout to callers,
 * forwarding the binding component, root view and observed-field count to ViewDataBinding for
 * generated subclasses.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding
        extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount, TextView containerSection, ImageView containerBarrierIv, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }


}
