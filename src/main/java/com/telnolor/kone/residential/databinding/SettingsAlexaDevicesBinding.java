/*
 * Holds the back button and device list RecyclerView of the Alexa devices settings screen, filled
 * in by the constructor of a concrete subclass. It also keeps a @Bindable
 * SettingsAlexaDevicesViewModel that the data binding library can observe.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesViewModel;

public abstract class SettingsAlexaDevicesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RecyclerView settingsAlexaDevicesRecyclerView;

  @Bindable
  protected SettingsAlexaDevicesViewModel viewModel;

  protected SettingsAlexaDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, View header, ConstraintLayout rootLayout,
      RecyclerView devicesList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    // The devicesList argument is stored under the settingsAlexaDevicesRecyclerView field name.
    this.settingsAlexaDevicesRecyclerView = devicesList;
  }
}
