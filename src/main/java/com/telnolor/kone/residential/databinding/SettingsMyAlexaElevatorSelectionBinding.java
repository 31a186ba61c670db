/*
 * Declares the typed binding for the elevator selection settings screen. It exposes the back
 * button and the recycler view that lists the elevators, along with a bindable view model. The
 * constructor accepts five views in layout order and keeps only those two. The elevatorList
 * argument is stored as settingsMyAlexaElevatorsRecyclerView.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionViewModel;

public abstract class SettingsMyAlexaElevatorSelectionBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final RecyclerView settingsMyAlexaElevatorsRecyclerView;

    @Bindable
    protected SettingsMyAlexaElevatorSelectionViewModel viewModel;

    protected SettingsMyAlexaElevatorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout alexaElevatorSelectionRootLayout
        , AppCompatImageButton backButton
        , View footerDividerView
        , TextView headerTitleTextView
        , RecyclerView elevatorList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.settingsMyAlexaElevatorsRecyclerView = elevatorList;
    }
}
