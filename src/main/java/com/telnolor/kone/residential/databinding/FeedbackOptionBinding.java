/*
 * Abstract binding for one feedback choice row: it exposes the label text and the select button,
 * and holds the bindable choice and view model that the concrete subclass uses. The guideline view
 * reaches the constructor but is not kept.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel;
import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel;

public abstract class FeedbackOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialButton selectButton;

  @Bindable
  protected FeedbackUiModel.Choice choice;

  @Bindable
  protected FeedbackViewModel viewModel;

  protected FeedbackOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glCategoryName, TextView labelText, MaterialButton selectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.selectButton = selectButton;
  }
}
