/* Stand-in for omegarecyclerview's swipe row holder (library not served; see OmegaRecyclerView.java). */
package com.omega_r.libs.omegarecyclerview.swipe_menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.omega_r.libs.omegarecyclerview.OmegaRecyclerView;
import com.omega_r.libs.omegarecyclerview.swipe_menu.listener.SwipeSwitchListener;

public class SwipeViewHolder extends OmegaRecyclerView.ViewHolder {

    public final View contentView;
    private final SwipeMenuLayout swipeMenuLayout;

    public SwipeViewHolder(ViewGroup parent, @LayoutRes int contentRes,
                           @LayoutRes int swipeLeftMenuRes, @LayoutRes int swipeRightMenuRes) {
        this(new SwipeMenuLayout(parent.getContext()), inflate(parent, contentRes),
                inflate(parent, swipeLeftMenuRes), inflate(parent, swipeRightMenuRes));
    }

    private SwipeViewHolder(SwipeMenuLayout layout, View contentView, @Nullable View left, @Nullable View right) {
        super(layout);
        this.contentView = contentView;
        this.swipeMenuLayout = layout;
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setMenus(contentView, left, right);
    }

    @Nullable
    private static View inflate(ViewGroup parent, @LayoutRes int res) {
        return res == 0 ? null : LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    public void setSwipeListener(@Nullable SwipeSwitchListener listener) {
        swipeMenuLayout.setSwipeListener(listener);
    }

    public void smoothCloseMenu() {
        swipeMenuLayout.smoothCloseMenu();
    }
}
