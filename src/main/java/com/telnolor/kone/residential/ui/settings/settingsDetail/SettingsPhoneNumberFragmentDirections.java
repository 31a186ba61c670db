/*
 * Supplies the one navigation action from the phone number settings screen back to the main
 * settings screen, as directions that carry only the action id and no arguments.
 */
package com.telnolor.kone.residential.ui.settings.settingsDetail;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class SettingsPhoneNumberFragmentDirections {
  private SettingsPhoneNumberFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsPhoneNumberFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsPhoneNumberFragment_to_settingsFragment);
  }
}
