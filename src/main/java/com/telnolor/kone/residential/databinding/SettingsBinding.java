/*
 * Abstract binding for the settings screen. The constructor receives every view the layout
 * declares but keeps only the ones callers use: the back and logout buttons, the language,
 * profile, notifications, accessibility and about rows, their value texts, the banner, the
 * locations list and the version text. The bindable view model is held for a concrete subclass,
 * which is expected to fill these views from it.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.settings.SettingsViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView settingsAppVersionTextView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final RecyclerView settingsLocationsRecyclerView;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ConstraintLayout notificationsLayout;

  @NonNull
  public final TextView notificationsValue;

  @NonNull
  public final ConstraintLayout accessibilityLayout;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final TextView versionText;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The parameter order follows the layout's views; divider, icon and label views are accepted
   * only so the generated subclass can pass them, and are not kept here.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerDivider, TextView titleText, AppCompatImageButton backButton,
      View helpHeaderDivider, LinearLayout headerContainer, ImageView languageIcon,
      ConstraintLayout languageLayout, View languageDividerLeft, TextView languageLabel,
      ConstraintLayout languageBottom, View languageBottomIcon, TextView languageSubtitle,
      TextView languageValue, BannerView banner, ConstraintLayout profileTop,
      View profileTopIcon, View settingsListDivider, RecyclerView settingsList,
      AppCompatButton logoutButton, ImageView logoutloading, ConstraintLayout profileLayout,
      View profileDivider, TextView profileLabel, ImageView profileIcon,
      ConstraintLayout notificationsLayout, View notificationDividerLeft,
      TextView notificationsLabel, TextView notificationsValue, ImageView notificationIcon,
      ConstraintLayout accessibilityLayout, View accessibilityDividerLeft,
      TextView accessibilityLabel, TextView accessibilitySubtitle, ConstraintLayout eventBottom,
      View eventBottomIcon, TextView eventLabel, ImageView eventIcon,
      ConstraintLayout aboutLayout, View aboutDividerLeft, TextView aboutLabel,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // This field holds the view passed in as titleText, not a view named after the version.
    this.settingsAppVersionTextView = titleText;
    this.backButton = backButton;
    this.languageLayout = languageLayout;
    this.languageValue = languageValue;
    this.banner = banner;
    // The RecyclerView received as settingsList is kept under this field name.
    this.settingsLocationsRecyclerView = settingsList;
    this.logoutButton = logoutButton;
    this.profileLayout = profileLayout;
    this.notificationsLayout = notificationsLayout;
    this.notificationsValue = notificationsValue;
    this.accessibilityLayout = accessibilityLayout;
    this.aboutLayout = aboutLayout;
    this.versionText = versionText;
  }
}
