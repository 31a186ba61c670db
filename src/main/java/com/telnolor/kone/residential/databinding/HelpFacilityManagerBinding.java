/*
 * Base binding for the help facility manager layout: it keeps the close button and RecyclerView as
 * public final fields and a @Bindable view model that a subclass assigns. The protected
 * constructor receives the layout's views from that subclass and initialises ViewDataBinding
 * first.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class HelpFacilityManagerBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.telnolor.kone.residential.ui.help.HelpFacilityManagerViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected HelpFacilityManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View lineView
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.constraintlayout.widget.ConstraintLayout headingConstraintLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

}
