/* Stand-in for omegarecyclerview's swipe direction (library not served; see OmegaRecyclerView.java). */
package com.omega_r.libs.omegarecyclerview.swipe_menu;

public enum SwipeDirection {
    LEFT, RIGHT
}
