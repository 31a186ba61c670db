/*
 * Base binding for the favourite elevators settings screen, exposing the back button, a banner
 * view and the favourites RecyclerView as public final fields alongside a @Bindable view model
 * that a subclass sets.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class SettingsFavouriteElevatorsBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final com.jalveria.ito.core.tochange.banner.BannerView banner;
    public final androidx.recyclerview.widget.RecyclerView settingsFavouriteElevatorsRecyclerView;

    protected SettingsFavouriteElevatorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , android.widget.TextView headingTextView
        , com.jalveria.ito.core.tochange.banner.BannerView banner
        , android.widget.TextView crashTextView
        , android.view.View lineView
        , androidx.recyclerview.widget.RecyclerView favouriteElevatorsList
        , androidx.constraintlayout.widget.ConstraintLayout favouritesContentContainerLayout
        , android.widget.TextView hintTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.banner = banner;
        // The list view arrives as favouriteElevatorsList but is published as
        // settingsFavouriteElevatorsRecyclerView, so callers must use the field name, not the
        // parameter name.
        this.settingsFavouriteElevatorsRecyclerView = favouriteElevatorsList;
    }

}
