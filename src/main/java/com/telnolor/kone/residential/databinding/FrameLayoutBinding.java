/*
 * Declares an abstract binding for a frame-rooted layout, passing the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    protected FrameLayoutBinding(Object bindingComponent, View root, int localFieldCount
                                 , FrameLayout fragmentEditItemView
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
