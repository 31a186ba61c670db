/*
 * Base binding for the add-user screen: it publishes the name input and its layout, title text,
 * banner view, close, save and help buttons, the content layout and three fragment containers as
 * public final fields, and holds a @Bindable view model for a subclass to set. A concrete subclass
 * locates all views and passes them in the order of the protected constructor's parameters.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class UsersAddBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.telnolor.kone.residential.ui.users.UsersAddViewModel mViewModel;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameInputLayout;
    public final android.widget.TextView titleText;
    public final com.jalveria.ito.core.tochange.banner.BannerView banner;
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.fragment.app.FragmentContainerView firstFragmentContainer;
    public final androidx.fragment.app.FragmentContainerView secondFragmentContainer;
    public final androidx.fragment.app.FragmentContainerView thirdFragmentContainer;
    public final androidx.appcompat.widget.AppCompatImageButton helpButton;

    /**
     * Parameter order, not field order, is what a subclass must follow: the first argument after
     * the field count is a banner container and the name input comes second, so a caller that
     * shifts a position puts the wrong view into a field, or fails to compile where the types
     * differ.
     */
    protected UsersAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bannerContainer
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameInputLayout
        , android.widget.TextView titleText
        , com.jalveria.ito.core.tochange.banner.BannerView banner
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , android.widget.ImageView groupDivider
        , androidx.appcompat.widget.AppCompatButton saveButton
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.fragment.app.FragmentContainerView firstFragmentContainer
        , androidx.fragment.app.FragmentContainerView secondFragmentContainer
        , androidx.fragment.app.FragmentContainerView thirdFragmentContainer
        , android.view.View topHorizontalDivider
        , androidx.appcompat.widget.AppCompatImageButton helpButton
        , android.widget.TextView hintText
    ) {
        // ViewDataBinding is set up with the component, root and local field count before any view
        // field is assigned, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.titleText = titleText;
        this.banner = banner;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.firstFragmentContainer = firstFragmentContainer;
        this.secondFragmentContainer = secondFragmentContainer;
        this.thirdFragmentContainer = thirdFragmentContainer;
        this.helpButton = helpButton;
    }

}
