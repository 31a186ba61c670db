/*
 * Provides the one navigation action available from this screen, with no arguments, built from a
 * fixed action resource id; the class has no instances.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

@SuppressWarnings("unused")
public class SettingsAlternativeIntercomConnectionFragmentDirections {
  /**
   * Private, so the static factory is the only way in.
   */
  private SettingsAlternativeIntercomConnectionFragmentDirections() {
  }

  /**
   * Each call returns a new ActionOnlyNavDirections that carries only the action id, with no
   * argument bundle.
   */
  public static NavDirections actionSettingsFavouriteElevatorsFragmentToSettingsLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFavouriteElevatorsFragment_to_settingsLocationFragment);
  }
}
