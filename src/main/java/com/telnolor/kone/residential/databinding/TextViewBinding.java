/*
 * Declares an abstract binding whose single exposed view is a text view, stored after the
 * component, root and observed-field count are passed to ViewDataBinding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {

    public final TextView textView;

    protected TextViewBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
