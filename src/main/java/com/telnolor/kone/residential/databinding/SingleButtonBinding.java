/*
 * Declares an abstract binding for a layout with one button; the constructor forwards only the
 * component, root and field count to ViewDataBinding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton singleButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
