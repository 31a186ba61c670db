/*
 * Abstract binding for the main navigation screen, exposing the flow spinner, bottom navigation
 * bar, coordinator layout, banner, menu button and action button as final fields. Its constructor
 * receives seven views after the base arguments and keeps six of them. The ConstraintLayout
 * argument is accepted and dropped, so callers have no field for it.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveria.ito.core.tochange.KoneFlowSpinner;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class MainNavigationBinding extends ViewDataBinding {

    @NonNull
    public final KoneFlowSpinner flowSpinner;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final BannerView banner;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Each parameter is assigned by position, so a subclass must pass the views in exactly this
     * order; a swap between views of the same type would not be caught by the declared types.
     */
    protected MainNavigationBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,

            KoneFlowSpinner flowSpinner,
            BottomNavigationView bottomNavigation,
            ConstraintLayout constraintLayout,
            CoordinatorLayout coordinatorLayout,
            BannerView banner,
            ImageButton menuButton,
            AppCompatButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);

        this.flowSpinner = flowSpinner;
        this.bottomNavigation = bottomNavigation;
        this.coordinatorLayout = coordinatorLayout;
        this.banner = banner;
        this.menuButton = menuButton;
        this.actionButton = actionButton;

    }

}
