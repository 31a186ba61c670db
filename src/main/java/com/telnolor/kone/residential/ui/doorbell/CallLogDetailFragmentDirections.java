/*
 * Provides the only navigation action from the call log detail screen, leading to the main screen
 * with no arguments.
 */
package com.telnolor.kone.residential.ui.doorbell;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class CallLogDetailFragmentDirections {
  private CallLogDetailFragmentDirections() {
  }

  public static NavDirections actionPhotoDetailToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_photoDetail_to_mainFragment);
  }
}
