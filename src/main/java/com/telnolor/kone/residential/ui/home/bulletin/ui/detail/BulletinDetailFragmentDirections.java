/*
 * Supplies the one navigation action from the bulletin detail screen to the main screen, carrying
 * an action id and no arguments.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.detail;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telnolor.kone.residential.R;

public class BulletinDetailFragmentDirections {
  private BulletinDetailFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  public static NavDirections actionBulletinDetailFragmentToMainFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_bulletinDetailFragment_to_mainFragment);
  }
}
