/*
 * Exposes a checkbox and its description TextView, and holds a bindable user-setting model for
 * subclasses to set. The constructor also receives a View argument that it does not store.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.feedback.FeedbackUiModel;

public abstract class FeedbackCheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected FeedbackUiModel.CheckBoxSection.UserSetting mUserSetting;

  protected FeedbackCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View includeTextSettingsHeader, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.descriptionText = descriptionText;
  }
}
