/*
 * Stand-in for omegarecyclerview's swipe menu row (library not served; see OmegaRecyclerView.java):
 * the content lies over a menu on each side; a horizontal fling on the content shows the menu of the
 * side it uncovers (swiping left shows the right menu), a tap or smoothCloseMenu() hides it again.
 * The listener hears each opening and closing.
 */
package com.omega_r.libs.omegarecyclerview.swipe_menu;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.omega_r.libs.omegarecyclerview.swipe_menu.listener.SwipeSwitchListener;

public class SwipeMenuLayout extends LinearLayout {

    private View leftMenu;
    private View rightMenu;
    @Nullable
    private SwipeDirection openDirection;
    @Nullable
    private SwipeSwitchListener listener;
    private final GestureDetector gestureDetector;

    public SwipeMenuLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(@Nullable MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                if (openDirection != null) smoothCloseMenu();
                else openMenu(velocityX < 0 ? SwipeDirection.LEFT : SwipeDirection.RIGHT);
                return true;
            }
        });
    }

    void setMenus(View contentView, @Nullable View left, @Nullable View right) {
        leftMenu = left;
        rightMenu = right;
        if (left != null) addMenu(left);
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (right != null) addMenu(right);
    }

    private void addMenu(View menu) {
        menu.setVisibility(GONE);
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    void setSwipeListener(@Nullable SwipeSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Shows the menu that a swipe towards [direction] uncovers. */
    public void openMenu(SwipeDirection direction) {
        View menu = direction == SwipeDirection.LEFT ? rightMenu : leftMenu;
        if (menu == null) return;
        menu.setVisibility(VISIBLE);
        openDirection = direction;
        if (listener != null) listener.onSwipeMenuOpened(this, direction);
    }

    public void smoothCloseMenu() {
        SwipeDirection direction = openDirection;
        if (direction == null) return;
        if (leftMenu != null) leftMenu.setVisibility(GONE);
        if (rightMenu != null) rightMenu.setVisibility(GONE);
        openDirection = null;
        if (listener != null) listener.onSwipeMenuClosed(this, direction);
    }
}
