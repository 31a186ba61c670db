/*
 * Offers the one navigation action from the audio-call recipient screen to the nameplate detail
 * screen; it carries no arguments, only the action's resource id.
 */
package com.telnolor.kone.residential.ui.doorbell;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class AudioCallRecipientSelectionFragmentDirections {
  private AudioCallRecipientSelectionFragmentDirections() {
  }

  public static NavDirections actionAudioCallRecipientSelectionFragmentToNameplateDetailFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_audioCallRecipientSelectionFragment_to_nameplateDetailFragment);
  }
}
