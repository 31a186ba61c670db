/*
 * Gives the one navigation action from the facility manager help screen back to the help screen,
 * as directions carrying only an action id.
 */
package com.telnolor.kone.residential.ui.help;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class HelpFacilityManagerFragmentDirections {
  private HelpFacilityManagerFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionHelpFacilityManagerFragmentToHelpFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_helpFacilityManagerFragment_to_helpFragment);
  }
}
