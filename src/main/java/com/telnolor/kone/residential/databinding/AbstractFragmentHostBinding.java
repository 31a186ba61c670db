/*
 * Abstract data-binding base for a layout whose bound view is a FragmentContainerView; the
 * constructor exposes that view to callers as fragmentContainer.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class AbstractFragmentHostBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    protected AbstractFragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

}
