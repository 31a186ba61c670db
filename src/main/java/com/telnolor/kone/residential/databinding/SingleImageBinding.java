/*
 * Base binding type for a single-image layout, which passes the binding component, root view and
 * observed field count to ViewDataBinding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
