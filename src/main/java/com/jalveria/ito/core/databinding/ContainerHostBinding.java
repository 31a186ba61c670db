/*
 * Abstract binding base exposing the root ConstraintLayout of a layout that also holds a
 * FragmentContainerView; a subclass supplies both mapped views through the constructor.
 */
package com.jalveria.ito.core.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerHostBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Only rootLayout is stored; the FragmentContainerView argument gets no field here.
     */
    @SuppressLint("RestrictedApi")
    protected ContainerHostBinding(Object _bindingComponent
            , View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , FragmentContainerView f) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
    }
}
