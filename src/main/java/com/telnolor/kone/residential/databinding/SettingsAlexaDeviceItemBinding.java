/*
 * Declares the binding for a settings device list item. It exposes the item's name text and root
 * layout, and inflates the matching layout resource through the data binding library.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class SettingsAlexaDeviceItemBinding extends ViewDataBinding {
  /**
   * Holds the view passed in as nameTextView.
   */
  public final TextView settingsAlexDevicesTitleTextView;

  public final ConstraintLayout rootLayout;

  protected SettingsAlexaDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftAccessoryView, CoordinatorLayout itemForegroundLayout, ImageView settingFragmentAlexaSettingItemLeftAccessoryViewForegroundImageview,
      ImageView settingFragmentAlexaSettingItemRightAccessoryViewImageView, TextView nameTextView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsAlexDevicesTitleTextView = nameTextView;
    this.rootLayout = rootLayout;
  }

  public static SettingsAlexaDeviceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component, which
    // is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsAlexaDeviceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and returns it as this binding type.
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<SettingsAlexaDeviceItemBinding>inflateInternal(inflater, R.layout.settings_alexa_device_item, root, attachToRoot, component);
  }

}
