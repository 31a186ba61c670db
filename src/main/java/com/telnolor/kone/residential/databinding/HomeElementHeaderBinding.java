/*
 * Base binding type for a header row, which passes the binding component, root view and observed
 * field count on to ViewDataBinding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeElementHeaderBinding extends ViewDataBinding {
  protected HomeElementHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
