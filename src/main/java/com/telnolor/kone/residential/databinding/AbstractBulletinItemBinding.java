/*
 * Abstract data-binding base for a bulletin item layout; the constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBulletinItemBinding extends ViewDataBinding {

    protected AbstractBulletinItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
