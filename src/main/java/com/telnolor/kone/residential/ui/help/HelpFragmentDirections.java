/*
 * Offers two argument-free navigation actions from the help screen, one to the facility manager
 * help screen and one to the main screen; each call returns a new directions object holding just
 * its action id.
 */
package com.telnolor.kone.residential.ui.help;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class HelpFragmentDirections {
  private HelpFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionHelpFragmentToHelpFacilityManagerFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_helpFragment_to_helpFacilityManagerFragment);
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionHelpFragmentToMainFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_helpFragment_to_mainFragment);
  }
}
