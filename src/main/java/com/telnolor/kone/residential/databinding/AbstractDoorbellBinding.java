/*
 * Abstract data-binding base for the doorbell screen. DoorbellBinding resolves the layout's views
 * and passes them to this constructor. The constructor keeps the add-nameplate button, the
 * nameplate container, both recycler views and the error banner as public final fields for
 * callers. The bindable view model field is written by the subclass setter and read when bindings
 * run.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.doorbell.DoorbellViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class AbstractDoorbellBinding extends ViewDataBinding {

    public final AppCompatButton addNameplateButton;
    public final LinearLayout nameplatesContainer;
    public final RecyclerView callLogNameplatesRecyclerView;
    @Bindable
    protected DoorbellViewModel doorbellViewModel;
    public final RecyclerView callLogEntriesRecyclerView;
    public final BannerView errorBanner;

    protected AbstractDoorbellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomSheetDivider, View bottomSheetSwipeBar, TextView bottomSheetTitle
        , AppCompatButton addNameplateButton, LinearLayout nameplatesContainer
        , RecyclerView callLogNameplatesRecyclerView, TextView nameplateText
        , ConstraintLayout nameplatesContainerLayout, NestedScrollView nameplatesScrollView
        , RecyclerView callLogEntriesRecyclerView, BannerView errorBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNameplateButton = addNameplateButton;
        this.nameplatesContainer = nameplatesContainer;
        this.callLogNameplatesRecyclerView = callLogNameplatesRecyclerView;
        this.callLogEntriesRecyclerView = callLogEntriesRecyclerView;
        this.errorBanner = errorBanner;
    }

}
