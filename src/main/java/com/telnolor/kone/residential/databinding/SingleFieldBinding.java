/*
 * Abstract binding base with no view fields; it holds one bindable String for subclasses to
 * display and forwards construction to ViewDataBinding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFieldBinding
        extends ViewDataBinding {
    @Bindable
    protected String text;

    protected SingleFieldBinding(Object bindingComponent, View root,
                                 int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
