/*
 * Provides the single navigation action from the video call recipient selection screen to the
 * nameplate detail screen; the returned directions hold only that action id and pass no arguments.
 */
package com.telnolor.kone.residential.ui.doorbell;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class VideoCallRecipientSelectionFragmentDirections {
  private VideoCallRecipientSelectionFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionVideoCallRecipientSelectionFragmentToNameplateDetailFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_videoCallRecipientSelectionFragment_to_nameplateDetailFragment);
  }
}
