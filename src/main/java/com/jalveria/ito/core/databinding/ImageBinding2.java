/*
 * Abstract binding base whose constructor forwards only the component, root and local field count
 * to ViewDataBinding; the ImageView argument gets no field.
 */
package com.jalveria.ito.core.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {
    @SuppressLint("RestrictedApi")
    protected ImageBinding2(Object _bindingComponent
            , View _root, int _localFieldCount
            , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
