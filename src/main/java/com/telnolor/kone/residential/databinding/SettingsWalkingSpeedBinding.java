/*
 * Holds the views of the walking speed settings screen: a back button and a slow, normal and fast
 * option container, each with its radio button. A concrete subclass passes the inflated views into
 * the constructor, which copies the chosen ones into final fields. A @Bindable
 * SettingsWalkingSpeedViewModel field carries the screen's model for data binding.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsWalkingSpeedViewModel;

public abstract class SettingsWalkingSpeedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout slowOption;

  @NonNull
  public final ConstraintLayout normalOption;

  @NonNull
  public final RadioButton slowRadio;

  @NonNull
  public final RadioButton normalRadio;

  @NonNull
  public final RadioButton fastRadio;

  @NonNull
  public final ConstraintLayout fastOption;

  @Bindable
  protected SettingsWalkingSpeedViewModel viewModel;

  /**
   * Views are assigned by parameter position, not by name, so a change to the argument order in
   * the subclass changes which view each field refers to.
   */
  protected SettingsWalkingSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerFast, View dividerNormal, AppCompatImageButton backButton, TextView title,
      ConstraintLayout slowoption, TextView slowSubtitle, View dividerNormal2,
      ConstraintLayout normaloption, ConstraintLayout fastOption, TextView normalSubtitle,
      TextView normalTitle, TextView slowTitle, RadioButton slowiradio, RadioButton fastiradio,
      RadioButton normaliradio, TextView fastSubtitle, TextView fastTitle,
      TextView footerDescription, ConstraintLayout dividerNormal3, TextView normalTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    // backButton, slowOption, normalOption and slowRadio take the arguments whose names match them
    // apart from letter case and spelling.
    this.backButton = backButton;
    this.slowOption = slowoption;
    this.normalOption = normaloption;
    this.slowRadio = slowiradio;
    this.normalRadio = fastiradio;
    this.fastRadio = normaliradio;
    this.fastOption = dividerNormal3;
  }
}
