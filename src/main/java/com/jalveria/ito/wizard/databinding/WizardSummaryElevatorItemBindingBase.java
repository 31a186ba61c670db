/*
 * Binding base for an elevator summary row, exposing its primary and secondary text views as
 * public fields for the caller to fill directly.
 */
package com.jalveria.ito.wizard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WizardSummaryElevatorItemBindingBase extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  protected WizardSummaryElevatorItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
