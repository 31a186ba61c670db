/*
 * Binding base for the wizard fragment layout; passes component, root and local field count to
 * ViewDataBinding and adds no fields.
 */
package com.jalveria.ito.wizard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class WizardFragmentBindingBase extends ViewDataBinding {
  protected WizardFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentLauncherView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
