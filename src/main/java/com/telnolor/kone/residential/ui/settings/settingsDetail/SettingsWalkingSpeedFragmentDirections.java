/*
 * Provides the one navigation action from the walking speed settings screen back to the main
 * settings screen; the directions carry only the action id, with no argument bundle.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class SettingsWalkingSpeedFragmentDirections {
  private SettingsWalkingSpeedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsWalkingSpeedFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsWalkingSpeedFragment_to_settingsFragment);
  }
}
