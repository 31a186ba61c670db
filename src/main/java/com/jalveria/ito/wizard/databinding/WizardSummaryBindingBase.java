/*
 * Binding base for the wizard summary layout. It keeps the bindable view model and exposes the
 * action button and content layout as public fields; of the views passed to the constructor, only
 * these two are kept.
 */
package com.jalveria.ito.wizard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.wizard.ui.WizardSummaryViewModel;

public abstract class WizardSummaryBindingBase extends ViewDataBinding {
  /**
   * Set through setViewModel in the implementation, which also marks the binding dirty, and read
   * at click time by onItemClick.
   */
  @Bindable
  protected WizardSummaryViewModel viewModel;

  public final AppCompatButton actionButton;

  public final LinearLayout contentLayout;

  protected WizardSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerIcon, AppCompatButton actionButton, LinearLayout contentLayout,
      ScrollView summaryScrollView, TextView summaryText, TextView title, TextView tvLetsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }
}
